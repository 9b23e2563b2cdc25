/*
 * A toolbar view that inflates its own bar layout and reads its styled attributes to set the
 * title, the right-hand action and the back icon. It then sizes or aligns the title from the
 * measured pixel width of its text. Clicks on back, the right text and the add icon all go through
 * one debounced onClick. Back calls the host Activity's onBackPressed, and the other two call
 * listeners supplied through the setters. The fields showRightText and titleText carry state
 * between the constructor and the public setters, and every member that touches binding needs the
 * view to have been built with non-null attrs.
 */
package com.fenbevik.roulette.views.customs

import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.R
import com.fenbevik.roulette.databinding.ToolbarSettingCustomBinding
import ui.ViewUtils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class ToolbarSettingCustom : LinearLayout, View.OnClickListener {
    lateinit var binding: ToolbarSettingCustomBinding
    private var onTvDoneClick: (() -> Unit)? = null
    private var onImgAddClick: (() -> Unit)? = null

    fun setOnTvDoneClick(listener: () -> Unit) {
        onTvDoneClick = listener
    }

    fun setOnImgAddClick(listener: () -> Unit) {
        onImgAddClick = listener
    }

    /**
     * While this is true, setTitleToolbar leaves the title gravity alone, because the right-side
     * layout controls the title instead; showActionButton also sets it to true.
     */
    private var showRightText: Boolean? = false
    private var titleText: String? = null // Store the title text
    /**
     * Starting at -1 means the first click is never swallowed by the 500 ms debounce in onClick.
     */
    private var lastClickTime = -1L
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        attrs?.let {
            val rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_setting_custom, null, false)

            // Bind the inflated layout, failing on the first required view that is missing
            val imgBack = ViewBindings.findChildViewById<View>(rootView, R.id.btnBack) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnBack))
            val layoutToolbar = ViewBindings.findChildViewById<View>(rootView, R.id.ctContainer) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ctContainer))
            val viewDivider = ViewBindings.findChildViewById<View>(rootView, R.id.dividerItem) as View?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.dividerItem))
            val imgAdd = ViewBindings.findChildViewById<View>(rootView, R.id.img_add) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.img_add))
            ViewBindings.findChildViewById<View>(rootView, R.id.llContainer) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.llContainer))
            val tvDone = ViewBindings.findChildViewById<View>(rootView, R.id.tvRightButton) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvRightButton))
            val tvTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvTitleWrap) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTitleWrap))
            val viewSpacer = ViewBindings.findChildViewById<View>(rootView, R.id.vButtonBack) as View?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vButtonBack))

            // bind looks the views up again, so the checks above only make inflation fail early,
            // naming the first missing ID.
            binding = ToolbarSettingCustomBinding.bind(rootView as ConstraintLayout)
            // Vertical, so the bar gets the full width (added to a horizontal row it would wrap
            // its 0dp children to nothing).
            orientation = VERTICAL
            addView(rootView)

            // Attributes are read by raw index, so the indices below depend on the attribute order
            // in the ToolbarSettingCustom styleable.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarSettingCustom)
            titleText = typedArray.getString(3)
            showRightText = typedArray.getBoolean(2, false)
            val showOnlyCloseButton = typedArray.getBoolean(1, false)
            val showOnlyBackButton = typedArray.getBoolean(0, false)
            binding.btnBack.setOnClickListener(this)
            binding.imgAdd.setOnClickListener(this)
            binding.tvRightButton.setOnClickListener(this)

            titleText?.let {
                binding.tvTitleWrap.apply {
                    // The title is capped at 65% of the screen width, so on a 1080 px screen it
                    // gets at most 702 px.
                    maxWidth = (resources.displayMetrics.widthPixels * 0.65).toInt()
                    text = it
                }
            }

            // With right text shown, the right-side layout sizes the title; otherwise only its
            // gravity is chosen from its width.
            showRightText?.let {
                if (it) {
                    showActionButton(showOnlyCloseButton)
                    updateRightTextLayout(context.getString(R.string.key_done))
                } else {
                    titleText?.let {
                        updateTitleGravity(it)
                    }
                }
            }
            // This swaps the back icon for the close icon and pads it evenly on all sides.
            if (showOnlyBackButton) {
                binding.btnBack.apply {
                    setImageResource(R.drawable.ico_close)
                    val resId = resources.getDimensionPixelOffset(R.dimen.value_11dp)
                    setPadding(resId, resId, resId, resId)
                }
            }
            ViewUtils.applyInsets(binding.root, null, 0)
            // The TypedArray is recycled only after every attribute has been read.
            typedArray.recycle()
        }

    }


    /**
     * getTextBounds measures the ink width of the text. On a 1080 px screen with a 36 px margin, a
     * title 1008 px or wider hides the spacer and is start-aligned; anything narrower is centered.
     */
    private fun updateTitleGravity(titleText: String) {
        val rect = Rect()
        binding.tvTitleWrap.paint.getTextBounds(titleText, 0, titleText.length, rect)
        val titleWidth = rect.right - rect.left
        val margin = resources.getDimensionPixelOffset(R.dimen.value_12dp)

        if (titleWidth >= resources.displayMetrics.widthPixels - margin * 2) {
            binding.vButtonBack.visibility = View.GONE
            binding.tvTitleWrap.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        } else {
            binding.vButtonBack.visibility = View.VISIBLE
            binding.tvTitleWrap.gravity = Gravity.CENTER
        }
        binding.tvTitleWrap.requestLayout()
    }


    /**
     * Does nothing until titleText is set. Right text up to 30% of the screen keeps its natural
     * width, and anything wider is clamped to that width.
     */
    private fun updateRightTextLayout(rightText: String) {
        titleText?.let { title ->
            val rect = Rect()
            binding.tvRightButton.paint.getTextBounds(rightText, 0, rightText.length, rect)
            val rightTextWidth = rect.right - rect.left
            val maxRightTextWidth = resources.displayMetrics.widthPixels * 0.3

            if (rightTextWidth <= maxRightTextWidth) {
                val layoutParams = binding.tvRightButton.layoutParams as MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvRightButton.layoutParams = layoutParams

                val rightTextParams = binding.tvTitleWrap.layoutParams as ConstraintLayout.LayoutParams
                val padding = resources.getDimensionPixelOffset(R.dimen.value_12dp)

                // The room left for the title beside the right text, for example 1080 − 150 − 36 −
                // 18 = 876 px.
                val availableWidth = resources.displayMetrics.widthPixels -
                        rightTextWidth - padding - resources.getDimensionPixelOffset(R.dimen.value_6dp)

                val titleWidth = binding.tvTitleWrap.paint.measureText(title)

                if (titleWidth <= availableWidth) {
                    // An invisible view as wide as the right text is pinned to the start, so the
                    // title sits between two equal widths and stays centered on the screen.
                    val virtualView = View(context)
                    val layoutParamsVirtual = ConstraintLayout.LayoutParams(
                        rightTextWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        startToStart = binding.ctContainer.id
                    }
                    virtualView.id = View.generateViewId()
                    virtualView.layoutParams = layoutParamsVirtual
                    binding.ctContainer.addView(virtualView)

                    rightTextParams.apply {
                        startToEnd = virtualView.id
                        endToStart = binding.tvRightButton.id
                        width = 0
                    }
                } else {
                    // The side margin is the right text width plus its right margin, and never
                    // less than padding. For example, 150 + 30 = 180 gives a title width of 1080 −
                    // 360 = 720 px.
                    val margin = rightTextWidth + (binding.tvRightButton.layoutParams as MarginLayoutParams).rightMargin
                    val finalMargin = if (margin < padding) padding else margin
                    rightTextParams.apply {
                        startToEnd = binding.btnBack.id
                        endToStart = binding.tvRightButton.id
                        width = resources.displayMetrics.widthPixels - finalMargin * 2
                    }
                }
                binding.tvTitleWrap.layoutParams = rightTextParams
            } else {
                // Over-wide right text is fixed at 30% of the screen, and the title gets what
                // remains after taking that width off both sides: 1080 → 324 → 432 px.
                val layoutParams = binding.tvRightButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = maxRightTextWidth.toInt()
                val rightTextWidth = layoutParams.width
                binding.tvRightButton.layoutParams = layoutParams

                binding.tvTitleWrap.layoutParams.width = resources.displayMetrics.widthPixels - rightTextWidth * 2
            }
        }
    }


    /**
     * Only one control is revealed: the right text when isOnlyShowClose is true, otherwise the add
     * icon.
     */
    fun showActionButton(isOnlyShowClose: Boolean) {
        showRightText = true
        if (isOnlyShowClose) {
            binding.tvRightButton.visibility = View.VISIBLE
        } else {
            binding.imgAdd.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A click within 500 ms of the last recorded one is dropped and also restarts the window.
        // Taps at 0, 400 and 800 ms therefore handle only the first.
        if (lastClickTime + 500 > System.currentTimeMillis()) {
            lastClickTime = System.currentTimeMillis()
            return
        }
        when (v) {
            // The cast needs the view's context to be an Activity; any other context throws here.
            binding.btnBack -> {
                (context as Activity).onBackPressed()
            }
            binding.tvRightButton -> {
                onTvDoneClick?.invoke()
            }
            binding.imgAdd -> {
                onImgAddClick?.invoke()
            }
        }
        lastClickTime = System.currentTimeMillis()
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        binding.btnBack.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setCloseButtonVisibility(isVisible: Boolean) {
        binding.imgAdd.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        // This acts on the add icon and always replaces its image with the close icon, whatever
        // visibility is passed.
        binding.imgAdd.setImageResource(R.drawable.ico_close)
    }

    fun setTextColorRightButton(color: Int) {
        binding.tvRightButton.setTextColor(color)
    }

    fun setTitleRightButton(title: String) {
        binding.tvRightButton.text = title
        // The title layout is recomputed against the new text width, but only once a title has
        // been stored.
        updateRightTextLayout(title)
    }

    fun setTitleToolbar(title: String) {
        binding.tvTitleWrap.text = title
        titleText = title // Update titleText
        // This is compared with false because the field is nullable; a null value skips the
        // recalculation.
        if (showRightText == false) {
            updateTitleGravity(title)
        }
    }
}
