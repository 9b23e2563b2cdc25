package com.fenbevik.roulette.views.customs

import K3.ViewFinder
import com.fenbevik.roulette.R
import app.ui.binding.ToolbarState
import ma.ViewUtils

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
    private lateinit var binding: ToolbarState
    var onTvDoneClick: (() -> Unit)? = null
    var onImgAddClick: (() -> Unit)? = null

    private var showRightText: Boolean? = false
    private var titleText: String? = null // Store the title text
    private var lastClickTime = -1L
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // With a null AttributeSet nothing is inflated and binding stays uninitialized, so every
        // later method that touches binding throws UninitializedPropertyAccessException.
        attrs?.let {
            val rootView = LayoutInflater.from(context).inflate(R.layout.layout_toolbar_setting, null, false)

            // Bind the inflated layout, failing on the first required view that is missing
            val imgBack = ViewFinder.findChildViewById(R.id.img_back, rootView) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.img_back))
            val layoutToolbar = ViewFinder.findChildViewById(R.id.layout_toolbar, rootView) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_toolbar))
            val viewDivider = ViewFinder.findChildViewById(R.id.view_divider, rootView) as View?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_divider))
            val imgAdd = ViewFinder.findChildViewById(R.id.img_add, rootView) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.img_add))
            ViewFinder.findChildViewById(R.id.layout_right, rootView) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_right))
            val tvDone = ViewFinder.findChildViewById(R.id.tv_done, rootView) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_done))
            val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_title))
            val viewSpacer = ViewFinder.findChildViewById(R.id.view_spacer, rootView) as View?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_spacer))

            binding = ToolbarState(
                rootView as ConstraintLayout, imgBack, layoutToolbar, viewDivider,
                imgAdd, tvDone, tvTitle, viewSpacer
            )
            addView(rootView)

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarSettingCustom)
            // These indices are positions within R.styleable.ToolbarSettingCustom and must follow
            // that array's order.
            titleText = typedArray.getString(3)
            showRightText = typedArray.getBoolean(2, false)
            val showOnlyCloseButton = typedArray.getBoolean(1, false)
            val showOnlyBackButton = typedArray.getBoolean(0, false)
            binding.imgBack.setOnClickListener(this)
            binding.imgAdd.setOnClickListener(this)
            binding.tvDone.setOnClickListener(this)

            titleText?.let {
                binding.tvTitle.apply {
                    // Caps the title at 65% of the screen width, e.g. 702 px on a 1080 px screen.
                    maxWidth = (resources.displayMetrics.widthPixels * 0.65).toInt()
                    text = it
                }
            }

            // Gravity is only recomputed when no right action is shown.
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
            // Swaps the back icon for the close icon and pads it by 11dp on every side.
            if (showOnlyBackButton) {
                binding.imgBack.apply {
                    setImageResource(R.drawable.ico_close)
                    val resId = resources.getDimensionPixelOffset(R.dimen.value_11dp)
                    setPadding(resId, resId, resId, resId)
                }
            }
            ViewUtils.applyInsets(binding.root, null, 0, 489)
            // Recycled only after the last attribute read.
            typedArray.recycle()
        }

    }


    /**
     * The title is start-aligned with the spacer gone once its text width reaches the screen minus
     * a 12dp margin on each side. Otherwise it is centred, e.g. a 1008 px threshold on 1080 px
     * with 36 px margins.
     */
    private fun updateTitleGravity(titleText: String) {
        val rect = Rect()
        binding.tvTitle.paint.getTextBounds(titleText, 0, titleText.length, rect)
        val titleWidth = rect.right - rect.left
        val margin = resources.getDimensionPixelOffset(R.dimen.value_12dp)

        if (titleWidth >= resources.displayMetrics.widthPixels - margin * 2) {
            binding.viewSpacer.visibility = View.GONE
            binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        } else {
            binding.viewSpacer.visibility = View.VISIBLE
            binding.tvTitle.gravity = Gravity.CENTER
        }
        binding.tvTitle.requestLayout()
    }


    /**
     * Does nothing while titleText is null. Right text up to 30% of the screen wraps its content;
     * wider text is fixed at 30%, and the title gets the screen minus twice that, e.g. 1080 px
     * gives 324 px and 432 px.
     */
    private fun updateRightTextLayout(rightText: String) {
        titleText?.let { title ->
            val rect = Rect()
            binding.tvDone.paint.getTextBounds(rightText, 0, rightText.length, rect)
            val rightTextWidth = rect.right - rect.left
            val maxRightTextWidth = resources.displayMetrics.widthPixels * 0.3

            if (rightTextWidth <= maxRightTextWidth) {
                val layoutParams = binding.tvDone.layoutParams as MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvDone.layoutParams = layoutParams

                val rightTextParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                val padding = resources.getDimensionPixelOffset(R.dimen.value_12dp)

                // Example: a 1080 px screen with 200 px right text, 36 px for 12dp and 18 px for
                // 6dp leaves 826 px for the title.
                val availableWidth = resources.displayMetrics.widthPixels -
                        rightTextWidth - padding - resources.getDimensionPixelOffset(R.dimen.value_6dp)

                val titleWidth = binding.tvTitle.paint.measureText(title)

                if (titleWidth <= availableWidth) {
                    val virtualView = View(context)
                    val layoutParamsVirtual = ConstraintLayout.LayoutParams(
                        rightTextWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        e = binding.layoutToolbar.id
                    }
                    virtualView.id = View.generateViewId()
                    virtualView.layoutParams = layoutParamsVirtual

                    rightTextParams.apply {
                        f = virtualView.id
                        g = binding.tvDone.id
                        width = 0
                    }
                } else {
                    // The side margin is at least 12dp, and the title width subtracts it on both
                    // sides, e.g. a 100 px margin on 1080 px gives 880 px.
                    val margin = rightTextWidth + (binding.tvDone.layoutParams as MarginLayoutParams).rightMargin
                    val finalMargin = if (margin < padding) padding else margin
                    rightTextParams.apply {
                        f = binding.imgBack.id
                        g = binding.tvDone.id
                        width = resources.displayMetrics.widthPixels - finalMargin * 2
                    }
                }
                binding.tvTitle.layoutParams = rightTextParams
            } else {
                val layoutParams = binding.tvDone.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = maxRightTextWidth.toInt()
                val rightTextWidth = layoutParams.width
                binding.tvDone.layoutParams = layoutParams

                binding.tvTitle.layoutParams.width = resources.displayMetrics.widthPixels - rightTextWidth * 2
            }
        }
    }


    /**
     * Sets showRightText, so later setTitleToolbar calls skip the gravity update. It only reveals
     * one button and never hides the other.
     */
    fun showActionButton(isOnlyShowClose: Boolean) {
        showRightText = true
        if (isOnlyShowClose) {
            binding.tvDone.visibility = View.VISIBLE
        } else {
            binding.imgAdd.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A click within 500 ms of the last attempt is dropped, and each dropped click restarts
        // the window, so steady tapping never gets through.
        if (lastClickTime + 500 > System.currentTimeMillis()) {
            lastClickTime = System.currentTimeMillis()
            return
        }
        when (v) {
            // The context must be an Activity, or this cast throws ClassCastException.
            binding.imgBack -> {
                (context as Activity).onBackPressed()
            }
            binding.tvDone -> {
                onTvDoneClick?.invoke()
            }
            binding.imgAdd -> {
                onImgAddClick?.invoke()
            }
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * INVISIBLE keeps the button's space, so the title position does not shift.
     */
    fun setBackButtonVisibility(isVisible: Boolean) {
        binding.imgBack.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Also switches the icon to close, whether or not it is made visible.
     */
    fun setCloseButtonVisibility(isVisible: Boolean) {
        binding.imgAdd.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.imgAdd.setImageResource(R.drawable.ico_close)
    }

    fun setTextColorRightButton(color: Int) {
        binding.tvDone.setTextColor(color)
    }

    /**
     * The width layout is only recalculated when a title is already set.
     */
    fun setTitleRightButton(title: String) {
        binding.tvDone.text = title
        updateRightTextLayout(title)
    }

    fun setTitleToolbar(title: String) {
        binding.tvTitle.text = title
        titleText = title // Update titleText
        if (showRightText == false) {
            updateTitleGravity(title)
        }
    }
}
