/*
 * Custom View that paints a pie-style wheel: one arc per item sized by its rate, a label rotated
 * into each arc, and divider lines between arcs. Each item owns two slots of the segment array
 * (segmentCount is twice the size); only even slots get an angle, so odd slots add nothing to the
 * running start angle. onDraw recomputes the angles from sweepAngle and the rates, uses
 * selectedIndex and dividerAngles, then resets startAngle and selectedIndex for the next frame.
 * updateSpin widens sweepAngle and moves rotationOffset. Whether pendingItems matches items in
 * size decides if startAngle returns to -90 or to rotationOffset.
 */
package app.ads

import analytics.AppExtensions.isDarkMode
import analytics.AppExtensions.resolveThemeAttribute
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.fenbevik.roulette.extensions.isCanDrawWithWidth
import app.roulette.data.ItemRouletteEntity
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import kotlin.math.PI
import kotlin.math.max

class RouletteWheelView(
    context: Context,
    data: ArrayList<ItemRouletteEntity>,
    isFromListRoulette: Boolean = false,
    listener: OnWheelSizeListener? = null,
) : View(context) {

    // The list screen's small wheels draw half-size text and have no size listener.
    private val halfSize = isFromListRoulette
    /**
     * Receives the computed radius on every draw, but only when the context is MainActivity.
     */
    private val sizeListener: OnWheelSizeListener? = listener

    /**
     * Recomputed at the start of each onDraw: the small dimension above 50 items, then halved for
     * list wheels.
     */
    private var textSize = 0f

    var isRotating = false
        private set

    /**
     * Current rotation offset used for animation.
     */
    var rotationOffset = 0f
    /**
     * Set to the first item's start angle on each draw; updateSpin(true) clears it to 0.
     */
    var degreeStartFirstItem = 0f

    var startAngle = -90f

    /**
     * Both lists start as separate shallow copies of the constructor list, and setListNewData
     * replaces only pendingItems.
     */
    var items = data.clone() as ArrayList<ItemRouletteEntity>
    var pendingItems = data.clone() as ArrayList<ItemRouletteEntity>

    /**
     * Must stay at most twice items.size, because onDraw reads items[i / 2] for every slot; it is
     * not updated when items is replaced.
     */
    var segmentCount = data.size * 2
    /**
     * Radius of the empty centre, where labels start. Under MainActivity, onDraw replaces it with
     * half the computed radius.
     */
    private var centerOffset = resources.getDimension(R.dimen.size_center_view) / 2
    private val textPadding = resources.getDimension(R.dimen.view_padding)
    private val textEndMargin = resources.getDimension(R.dimen.white_128dp)

    /**
     * Rebuilt on each draw with one entry per slot: 360 minus the slot's start measured clockwise
     * from the top. For example, a start angle of 0 (three o'clock) gives 270.
     */
    val arrayDegrees: ArrayList<Float> = arrayListOf()

    var sweepAngle = 360f
    /**
     * When 0 or more, every label shows this item's name; onDraw sets it back to -1, so it lasts
     * one frame.
     */
    var selectedIndex = -1

    /**
     * Filled during onDraw with each arc's start angle plus dividerOffset, and cleared at the end
     * of the same draw.
     */
    private val dividerAngles = arrayListOf<Float>()

    private var dividerWidth = resources.getDimension(R.dimen.white_128dp)
    /**
     * Start angle used for the first item in the last draw. While it or startAngle is -90 and the
     * two lists match in size, onDraw centres the first item at the top.
     */
    var mStartTemplate = -90f

    private val dividerOffset = 0.2f

    /**
     * Builds a label paint at the current textSize in the theme text colour, and sets a bold
     * typeface under MainActivity. A colour equal to color_pressed forces white text, and one
     * equal to color_pressed_high forces black.
     */
    private fun createTextPaint(color: Int?): TextPaint {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.strokeWidth = 0f
        textPaint.color = resolveThemeAttribute(R.attr.themeTextColor, context)
        textPaint.textSize = textSize

        if (context is MainActivity) {
            textPaint.color = resolveThemeAttribute(R.attr.themeTextColor, context)
            val mTypeFace = Typeface.defaultFromStyle(Typeface.BOLD)
            textPaint.typeface = mTypeFace
            // (~style and BOLD) is non-zero only when the typeface lacks the BOLD bit, so fake
            // bold is used only then.
            textPaint.isFakeBoldText =
                ((mTypeFace?.style ?: 0).inv() and Typeface.BOLD) != 0
            textPaint.textSkewX = 0.0f
        }
        color?.let {
            if (it == ResourcesCompat.getColor(
                    resources,
                    R.color.color_pressed,
                    null
                )
            ) textPaint.color = Color.WHITE
            if (it == ResourcesCompat.getColor(
                    resources,
                    R.color.color_pressed_high,
                    null
                )
            ) textPaint.color = Color.BLACK
        }
        return textPaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textSize = if (items.size > 50) resources.getDimension(R.dimen.text_size_small)
        else resources.getDimension(R.dimen.text_size_enough)
        if (halfSize) {
            textSize /= 2
        }

        if (context is MainActivity) {
            val minimumRadius =
                resources.getDimension(R.dimen.view_start_padding).toInt()
            // A third of the width, never below view_start_padding. For example, a width of 900
            // gives 300, and the centre offset becomes 150.
            val computedRadius = (width / 3).coerceAtLeast(minimumRadius)

            sizeListener?.onSizeChanged(computedRadius)

            centerOffset = (computedRadius / 2).toFloat()
            dividerWidth = resources.getDimension(R.dimen.width_line_divider)
        }

        val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        arcPaint.style = Paint.Style.FILL_AND_STROKE
        arcPaint.strokeWidth = 0f
        val data = FloatArray(segmentCount)
        if (segmentCount > 0) {
            // Each item's arc is its share of sweepAngle. With rates 1, 1 and 2 and a sweep of
            // 360, data holds 90, 0, 90, 0, 180, 0.
            val totalRate = items.sumOf { it.rate }
            for (i in items.indices) {
                data[i * 2] = items[i].rate * sweepAngle / (totalRate)
            }
            if (items.size == pendingItems.size && (mStartTemplate == -90f || startAngle == -90f)) {
                // With a first arc of 90, a start of -90 becomes -135, which centres the first
                // item at the top.
                startAngle -= data[0] / 2
            }
            mStartTemplate = startAngle
            degreeStartFirstItem = startAngle
        }

        val viewRectF = RectF(
            0f,
            0f,
            width.toFloat(),
            width.toFloat()
        )
        val textPaint = createTextPaint(null)
        arrayDegrees.clear()

        arcPaint.color = resolveThemeAttribute(R.attr.borderDetailTable, context)
        // A full disc in the border colour is painted first, behind all arcs.
        canvas.drawArc(viewRectF, 0f, 360f, true, arcPaint)

        for (i in 0 until segmentCount) {
            arcPaint.color = items[i / 2].color

            var angle = 90 + startAngle
            if (angle < 0) {
                angle += 360
            }
            arrayDegrees.add((360 - angle) % 360)

            if (i % 2 == 0) {
                dividerAngles.add(startAngle + dividerOffset)
                // Half a degree is added to each arc, so neighbouring arcs overlap slightly.
                canvas.drawArc(viewRectF, startAngle, data[i] + 0.5f, true, arcPaint)
            }

            // Odd slots add 0, so after an even slot the running angle sits at that arc's end.
            startAngle += data[i]

            if (i % 2 == 0) {

                // Arcs filled with either pressed colour get their own paint with white or black
                // text; all others share textPaint.
                val textPaint2 = if (arcPaint.color == ResourcesCompat.getColor(
                        resources,
                        R.color.color_pressed,
                        null
                    ) || arcPaint.color == ResourcesCompat.getColor(
                        resources,
                        R.color.color_pressed_high,
                        null
                    )
                ) createTextPaint(arcPaint.color) else textPaint
                val offset = centerOffset
                val sa = data[i]
                canvas.save()
                // Rotating to the arc's midpoint (its end minus half its angle) lets the label be
                // drawn along the horizontal radius.
                canvas.rotate(
                    startAngle - data[i] / 2, viewRectF.centerX(), viewRectF.centerY()
                )
                // Room for text along the radius: half the width minus the centre hole and the
                // padding.
                val maxWidth = width / 2 - offset - textPadding
                var remainingItem = if (selectedIndex >= 0) items[selectedIndex] else items[i / 2]
                val maxTextSize = if (items.size > 50) resources.getDimension(R.dimen.text_size_max_small)
                else resources.getDimension(R.dimen.text_size_max_enough)
                val actualMaxTextSize = if (halfSize) maxTextSize / 2 else maxTextSize
                val rName = remainingItem.name?.trim() ?: ""
                val maxAllow = if (items.size > 50) width / 4f else offset + textPadding

                val rect = Rect()
                textPaint2.getTextBounds(rName, 0, rName.length, rect)
                if (!((PI * maxAllow * sa / 180).toFloat() > rect.bottom - rect.top)) {
                    textPaint2.textSize = actualMaxTextSize
                }
                var txt = remainingItem.name?.trim() ?: ""
                val boundsRect = Rect()
                textPaint2.getTextBounds(txt, 0, txt.length, boundsRect)
                if (!isCanDrawWithWidth(maxWidth, boundsRect)
                ) {
                    textPaint2.textSize = actualMaxTextSize
                    textPaint2.getTextBounds(txt, 0, txt.length, boundsRect)
                    if (!isCanDrawWithWidth(maxWidth, boundsRect)
                    ) {
                        // Keep removing last char until fits or 0
                        while (txt.isNotEmpty()) {
                            txt = txt.substring(0, txt.length - 1)
                            textPaint2.getTextBounds(txt, 0, txt.length, boundsRect)
                            if (isCanDrawWithWidth(maxWidth, boundsRect)) break
                        }
                    }
                }
                // A name cut down to nothing, or to spaces only, is shown as "..." rather than an
                // empty label.
                if (txt.trim().isEmpty() && remainingItem.name?.isNotEmpty() == true) txt = "..."
                val finalBoundsRect = Rect()
                textPaint2.getTextBounds(txt, 0, txt.length, finalBoundsRect)
                // The label is centred in the free radial space, but never closer than textPadding
                // to the hole. With more than 50 items it is moved out to end textEndMargin inside
                // the rim.
                var textX = max(textPadding, (maxWidth - (finalBoundsRect.right - finalBoundsRect.left)) / 2)
                if (items.size > 50) {
                    textX = width / 2f - (finalBoundsRect.right - finalBoundsRect.left) - offset - textEndMargin
                }
                canvas.drawText(
                    txt,
                    0,
                    txt.length,
                    viewRectF.centerX() + offset + textX,
                    viewRectF.centerY() + (finalBoundsRect.bottom - finalBoundsRect.top) / 2f,
                    textPaint2
                )
                canvas.restore()
                // textPaint2 may be the shared textPaint resized above, so its size is restored
                // before the next slot.
                textPaint2.textSize = textSize
            }
        }
        // updateSpin moves rotationOffset by -2.5 per call, so a size mismatch makes the next draw
        // start from that offset.
        startAngle = if (items.size == pendingItems.size) {
            -90f
        } else {
            rotationOffset
        }

        selectedIndex = -1

        var lineColor = Color.WHITE
        if (isDarkMode(context)) {
            lineColor = resolveThemeAttribute(R.attr.borderDetailTable, context)
        }
        arcPaint.strokeWidth = dividerWidth
        arcPaint.color = lineColor

        // Dividers are drawn only when there are at least two arcs, so a single item gets none.
        if (dividerAngles.size > 1) {
            dividerAngles.forEach { angle ->
                canvas.save()
                canvas.rotate(angle, viewRectF.centerX(), viewRectF.centerY())
                // Each divider runs from the centre to the rim, half the width, along its rotated
                // angle.
                val stopX = width / 2
                canvas.drawLine(
                    viewRectF.centerX(), viewRectF.centerY(),
                    viewRectF.centerX() + stopX, viewRectF.centerY(), arcPaint
                )
                canvas.restore()
            }
        }
        dividerAngles.clear()
    }

    /**
     * Stores a copy only as pending; items stays as drawn, and the size difference changes how
     * onDraw chooses its start angle.
     */
    fun setListNewData(data: ArrayList<ItemRouletteEntity>) {
        pendingItems = data.clone() as ArrayList<ItemRouletteEntity>
    }

    /**
     * Returns a shallow copy, so callers cannot resize the list being drawn.
     */
    fun getListItemCurrent(): ArrayList<ItemRouletteEntity> {
        return items.clone() as ArrayList<ItemRouletteEntity>
    }

    fun setRotatingState(rotating: Boolean) {
        this.isRotating = rotating
    }

    /**
     * Clearing restores a full 360° sweep. Otherwise each call widens the sweep by 5° and moves
     * rotationOffset back by 2.5°, half of that. Both take effect on the redraw that invalidate
     * requests.
     */
    fun updateSpin(isClearReset: Boolean) {
        if (isClearReset) {
            sweepAngle = 360f
            degreeStartFirstItem = 0f
        } else {
            sweepAngle += 5f
            rotationOffset -= 2.5f
        }
        invalidate()
    }

    interface OnWheelSizeListener {
        fun onSizeChanged(size: Int)
    }
}
