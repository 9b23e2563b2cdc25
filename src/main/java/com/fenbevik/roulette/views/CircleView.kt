/*
 * Draws a roulette wheel whose slices are sized by each item's rate and labelled with its name,
 * and lets callers drop an item, regrow the gap and label every slice with one item's name. onDraw
 * calls scale() to turn rates into sweep angles, then draws a background disc, the slices with
 * their text through drawText, and the divider lines, recording slice edges in arrDegrees. The
 * start angle is shared state: the drawing loop advances it slice by slice, then resets it to -90
 * for a full wheel or to tempStart after a deletion. The public setters change maxDegree,
 * tempStart, idRes or the lists and call invalidate so the next onDraw shows the change.
 */
package com.fenbevik.roulette.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.getColorWithAttr
import com.fenbevik.roulette.common.isDarkMode
import com.fenbevik.roulette.db.ItemRouletteEntity
import com.fenbevik.roulette.extensions.modifyTextSizeWithHeightText
import com.fenbevik.roulette.extensions.modifyTextSizeWithWidthText

/**
 * The context must be non-null, since init dereferences it with !!. iButtonStart, when given, is
 * told the start button width on every draw inside MainActivity.
 */
@SuppressLint("ViewConstructor")
class CircleView(
    context: Context?,
    data: ArrayList<ItemRouletteEntity>,
    private val isFromListRoulette: Boolean = false,
    private val iButtonStart: IButtonStart? = null
) : View(context) {
    /**
     * Current canvas angle in degrees, where 0 points right, angles grow clockwise and -90 is the
     * top of the wheel.
     */
    private var start = -90F
    /**
     * Items currently drawn, which become fewer after deleteItem; dataDefault is the full list,
     * and comparing their sizes tells whether the wheel is complete.
     */
    private var data: ArrayList<ItemRouletteEntity>
    private var dataDefault: ArrayList<ItemRouletteEntity>
    /**
     * Each item takes two entries: an even one with its sweep and an odd one with zero sweep.
     */
    private var numberOfParts = 0
    private var radiusButtonStart = 0f
    private val minMarginLeft: Float
    private val minMarginRight: Float
    private val arrDegrees: ArrayList<Float> = ArrayList()
    /**
     * Total sweep shared by the slices; it shrinks after a deletion so a gap remains where the
     * removed slice was.
     */
    private var maxDegree = 360F
    /**
     * When zero or more, every slice shows the name of data[idRes]; onDraw sets it back to -1
     * after one draw.
     */
    private var idRes = -1
    private val mArrayDivider = ArrayList<Float>()
    private var strokeWidth = 0f
    var mStartTemplate: Float = -90f

    var isRotating = false
        private set
    /**
     * Start angle used after a deletion, when data is smaller than dataDefault.
     */
    private var tempStart = 0f
    /**
     * Divider lines are drawn this many degrees past each slice's leading edge.
     */
    private var degreeExtra = 0.2f
    private var degreeStartFirstItem = 0f
    private var textSize = 0f

    init {
        this.data = data.clone() as ArrayList<ItemRouletteEntity>
        this.dataDefault = data.clone() as ArrayList<ItemRouletteEntity>
        this.numberOfParts = data.size * 2
        radiusButtonStart =
            (context!!.resources.getDimension(R.dimen.diameter_button_start_in_list_screen) / 2)
        minMarginLeft = context.resources.getDimension(R.dimen.dp8)
        minMarginRight = context.resources.getDimension(R.dimen.dp1)
        maxDegree = 360F
        idRes = -1
        strokeWidth = context.resources.getDimension(R.dimen.dp1)
        mStartTemplate = -90f
        degreeExtra = 0.2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // More than 50 items use the smaller slice text size, and the list screen halves it again.
        textSize = if (data.size > 50) {
            context.resources.getDimension(R.dimen.text_size_slice_over_max_slice_1)
        } else {
            context.resources.getDimension(R.dimen.text_size_slice_under_max_slice_1)
        }
        if (isFromListRoulette) {
            textSize = textSize / 2
        }
        // In MainActivity the button is a third of the view width, but never below dp50, and its
        // radius sets where slice text begins.
        if (context is MainActivity) {
            val widthButton = getWidthButtonStart(width)
            iButtonStart?.initButtonStart(widthButton)
            radiusButtonStart =
                (widthButton / 2).toFloat()
            strokeWidth = context.resources.getDimension(R.dimen.dp1_5)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0F
        val scaledValues = scale()
        // The wheel is bounded by a square of the view's width at the top-left corner, so the
        // view's height should be at least its width.
        val rectF = RectF(
            0F,
            0F,
            width.toFloat(),
            width.toFloat()
        )
        val painText = getPainText(null)
        arrDegrees.clear()
        paint.color = context.getColorWithAttr(R.attr.colorBackgroundWheel)
        canvas.drawArc(
            rectF,
            0f,
            360F,
            true,
            paint
        )
        // Both entries of an item are recorded in arrDegrees: the even one at the slice's leading
        // edge and the odd one after start has moved to its trailing edge. For example, with four
        // equal slices starting at -135, item 0 records 45 and then 315, because (360 - (start +
        // 90 or 450)) % 360 measures counter-clockwise from the top.
        for (i in 0 until numberOfParts) {
            paint.color = data[i / 2].color
            arrDegrees.add(
                (360f
                        - (start + if (start + 90f < 0f) 450f else 90f)) % 360f
            )
            if (i % 2 == 0) {
                mArrayDivider.add(start + degreeExtra)
                // Each arc sweeps half a degree past its slice so that no background shows in the
                // seam. The next slice is drawn later and covers the overlap.
                canvas.drawArc(
                    rectF,
                    start,
                    scaledValues[i] + 0.5f,
                    true,
                    paint
                )
            }
            start += scaledValues[i]
            if (i % 2 == 0) {
                // Slices filled exactly black or white get contrasting text from getPainText; all
                // other slices share the default paint.
                val pText = if (isColorWhiteOrBlack(paint.color))
                    getPainText(paint.color) else painText
                drawText(
                    canvas,
                    scaledValues,
                    rectF,
                    i,
                    pText,
                    radiusButtonStart,
                    scaledValues[i]
                )
            }
        }
        // This must run after the loop, because the loop has moved start past every slice.
        start = if (data.size == dataDefault.size) -90f else tempStart
        idRes = -1
        paint.strokeWidth = strokeWidth
        // In light mode the divider lines are opaque white (-1).
        paint.color = if (context.isDarkMode())
            context.getColorWithAttr(R.attr.colorBackgroundWheel)
        else -1
        if (mArrayDivider.size > 1) {
            for (degree in mArrayDivider) {
                canvas.save()
                canvas.rotate(degree, rectF.centerX(), rectF.centerY())
                canvas.drawLine(
                    rectF.centerX(),
                    rectF.centerY(),
                    rectF.centerX() + width / 2,
                    rectF.centerY(),
                    paint
                )
                canvas.restore()
            }
        }
        mArrayDivider.clear()
    }

    private fun isColorWhiteOrBlack(colorId: Int) =
        colorId == (ResourcesCompat.getColor(
            resources,
            R.color.black00,
            null
        )) || colorId == (ResourcesCompat.getColor(
            resources,
            R.color.white,
            null
        ))

    /**
     * With a null colorId, no branch of the when matches and the themed text colour is kept. A
     * black slice gets opaque white text and a white slice gets opaque black text.
     */
    private fun getPainText(colorId: Int?): TextPaint {
        val pText = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        pText.style = Paint.Style.FILL_AND_STROKE
        pText.strokeWidth = 0F
        pText.color = context.getColorWithAttr(R.attr.colorTextOptionWheel)
        pText.textSize = textSize
        if (context is MainActivity) {
            pText.color = context.getColorWithAttr(R.attr.colorTextOptionWheel)
            val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            pText.typeface = typeface
            // Style bits the typeface lacks are faked on the paint
            val boldItalic = (typeface?.style ?: 0).inv() and Typeface.BOLD
            pText.isFakeBoldText = boldItalic and Typeface.BOLD != 0
            pText.textSkewX = if (boldItalic and Typeface.ITALIC != 0) -0.25f else 0f
        }
        when (colorId) {
            (ResourcesCompat.getColor(resources, R.color.black00, null)) -> pText.color = -0x1
            (ResourcesCompat.getColor(resources, R.color.white, null)) -> pText.color = -0x1000000
            else -> {}
        }
        return pText
    }

    private fun drawText(
        canvas: Canvas,
        scaledValues: FloatArray,
        rectF: RectF,
        i: Int,
        pText: TextPaint,
        radiusButtonStart: Float,
        angle: Float
    ) {
        canvas.save()
        // start has already moved past this slice, so subtracting half its sweep turns the canvas
        // to the slice's middle, and the text lies along that radius.
        canvas.rotate(
            start - scaledValues[i] / 2,
            rectF.centerX(),
            rectF.centerY()
        )

        // The text runs along the band from the start button's edge to the rim, less the left
        // margin.
        val maxWidth = width / 2 - radiusButtonStart - minMarginLeft
        val optionText = if (idRes >= 0) data[idRes].name else data[i / 2].name
        var maxTextSize = if (data.size > 50) {
            context.resources.getDimension(R.dimen.text_size_slice_over_max_slice_2)
        } else {
            context.resources.getDimension(R.dimen.text_size_slice_under_max_slice_2)
        }
        if (isFromListRoulette) {
            maxTextSize /= 2
        }
        modifyTextSizeWithHeightText(
            pText,
            optionText?.trim() ?: "",
            if (data.size > 50) width / 4F else radiusButtonStart + minMarginLeft,
            angle,
            maxTextSize
        )
        val result = modifyTextSizeWithWidthText(
            pText,
            optionText?.trim() ?: "",
            maxWidth,
            maxTextSize
        )
        // If the name does not fit at all, an ellipsis is shown instead of nothing.
        val textDraw = when {
            result.trim().isEmpty() && !optionText.isNullOrEmpty() -> "..."
            else -> result
        }
        val rect = Rect()
        pText.getTextBounds(textDraw, 0, textDraw.length, rect)
        val left = Math.max(
            minMarginLeft,
            ((maxWidth - (rect.right - rect.left)) / 2)
        )

        // For more than 50 items the text is aligned to the rim: x works out to centerX + width/2
        // - textWidth - minMarginRight. Otherwise it is centred in the band, but never closer than
        // minMarginLeft to the button.
        val pivotX: Float =
            if (data.size > 50) (width / 2F) - ((rect.right - rect.left)) - radiusButtonStart - minMarginRight
            else left
        canvas.drawText(
            textDraw,
            0,
            textDraw.length,
            rectF.centerX() + radiusButtonStart + pivotX,
            rectF.centerY() + (rect.bottom - rect.top) / 2F,
            pText
        )
        canvas.restore()
        // The shared default paint is used for many slices, so its size is set back to the base
        // for the next one.
        pText.textSize = textSize
    }

    /**
     * Even entries get maxDegree * rate / sum and odd entries stay 0. For example, rates 1, 1 and
     * 2 on a full wheel give 90, 90 and 180. A rate of null throws.
     */
    private fun scale(): FloatArray {
        val result = FloatArray(numberOfParts)
        if (numberOfParts > 0) {
            var sum = 0
            for (item in data) sum += item.rate!!
            for (i in data.indices) result[i * 2] = maxDegree * (data[i].rate!!) / sum
            // On a full wheel, center the first slice on the starting angle
            if (data.size == dataDefault.size && (mStartTemplate == -90f || start == -90f))
                start -= result[0] / 2
            mStartTemplate = start
            degreeStartFirstItem = mStartTemplate
        }

        return result
    }

    fun setRotatingState(state: Boolean) {
        isRotating = state
    }

    fun getArrayDegrees() = arrDegrees

    fun deleteItem(index: Int, degreeDelete: Float, rotation: Float) {
        val list = ArrayList<ItemRouletteEntity>()
        // The list is rotated so the items after index come first, followed by those before it,
        // and the removed item is left out. For example, [A,B,C,D] with index 1 becomes [C,D,A].
        for (i in index + 1..data.lastIndex) {
            list.add(data[i])
        }
        for (i in 0 until index) {
            list.add(data[i])
        }
        data = list
        setNumberOfParts()
        maxDegree -= degreeDelete
        start = rotation
        tempStart = rotation
        invalidate()
    }

    fun changeMaxDegreeCircle(isMax: Boolean) {
        if (isMax) {
            maxDegree = 360f
            degreeStartFirstItem = 0F
        } else {
            // The gap closes by 5 degrees, and tempStart moves back by 2.5 so the growth is split
            // evenly between both ends of the wheel.
            maxDegree += 5f
            tempStart -= 2.5f
        }
        invalidate()
    }

    private fun setNumberOfParts() {
        numberOfParts = data.size * 2
    }

    fun resetViewToFullItem(listItem: ArrayList<ItemRouletteEntity>) {
        // dataDefault keeps the caller's list itself, while data gets a copy, so deleteItem never
        // alters the full list.
        dataDefault = listItem
        data = listItem.clone() as ArrayList<ItemRouletteEntity>
        maxDegree = 360F
        setNumberOfParts()
        start = -90F
        mStartTemplate = start
        invalidate()
    }

    fun getListItemCurrent() = data.clone() as ArrayList<ItemRouletteEntity>

    fun getDegreeStartFirstItem() = degreeStartFirstItem

    fun setListNewData(data: ArrayList<ItemRouletteEntity>) {
        // Only the full list changes, so the wheel is redrawn with these items only after
        // resetViewToFullItem.
        this.dataDefault = data.clone() as ArrayList<ItemRouletteEntity>
    }

    fun changeViewWithBlackOutEffect(idRes: Int = -1) {
        this.idRes = idRes
        invalidate()
    }

    fun setDegreeStartFirstItem(degreeStartFirstItem: Float, startTemplate: Float) {
        // scale() still re-centres the first slice if startTemplate is -90, and only keeps the
        // value as given otherwise.
        start = startTemplate
        mStartTemplate = startTemplate
        this.degreeStartFirstItem = degreeStartFirstItem
        invalidate()
    }

    private fun getWidthButtonStart(widthRoulette: Int): Int {
        val resDimen = context.resources.getDimension(R.dimen.dp50)
        val widthButtonDefault = (widthRoulette / 3).coerceAtLeast(resDimen.toInt())
        return widthButtonDefault
    }

    interface IButtonStart {
        fun initButtonStart(widthButton: Int)
    }
}
