/*
 * Context extension functions that build and show three kinds of modal dialog, none of which close
 * on back press or outside tap, each passing button taps to caller lambdas. The two AlertDialog
 * helpers restyle their views only after show(), because the title's params, the message view and
 * the buttons exist only once the dialog is shown. The review helper inflates its own layout and
 * sizes the window after showing it.
 */
package com.fenbevik.roulette.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbevik.roulette.R
import com.fenbevik.roulette.databinding.LayoutDialogReviewBinding

/**
 * Shows an alert with one OK button that runs the callback; a null title skips the custom title
 * view and leaves the default header.
 */
fun Context.showAlert(title: String?, message: String?, callback: () -> Unit = {}) {
    val builder = AlertDialog.Builder(this)
    builder.setCancelable(false)
    var titleView: TextView? = null
    if (title != null) {
        titleView = TextView(this)
        titleView.text = title

        // The dimension resource is already in pixels, so COMPLEX_UNIT_PX stops the size from
        // being scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp16))
        titleView.setTextColor(getColorWithAttr(R.attr.colorTitle))
        titleView.setTypeface(null, Typeface.BOLD)
        builder.setCustomTitle(titleView)
    }
    builder.setMessage(message)
    builder.setPositiveButton(getString(R.string.ok)) { dialog, which -> callback() }
    val alertDialog: AlertDialog = builder.create()
    alertDialog.show()
    // The title gets layout params only when show() attaches it to its parent, so margins are set
    // here. The params are copied into LinearLayout params with the dp24 margin on the left, top
    // and right and none at the bottom.
    if (titleView != null) {
        val layoutParams = titleView.layoutParams
        if (layoutParams != null) {
            val llp = LinearLayout.LayoutParams(layoutParams)
            val margin = resources.getDimension(R.dimen.dp24).toInt()
            llp.setMargins(margin, margin, margin, 0)
            titleView?.layoutParams = llp
        }
    }
    // Looked up after show() because the dialog builds its content then; the view may be absent,
    // hence the null check.
    val textView = alertDialog.findViewById<View>(android.R.id.message) as TextView?
    if (textView != null) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp14))
    }

    val button0 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
    if (button0 != null) {
        button0.setAllCaps(false)
        button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, button0.resources.getDimension(R.dimen.sp14))
    }

}

/**
 * Shows a two-button confirm dialog; each button runs its callback before dismissing, so the
 * callback still sees the dialog open.
 */
fun Context.showDialogConfirm(message: String, positiveBtnStr: String, negativeBtnStr: String, callbackBtnNeg: () -> Unit = {}, callbackBtnPos: () -> Unit = {}) {
    val builder: androidx.appcompat.app.AlertDialog.Builder =
        androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setMessage(message)

    // Add the buttons
    builder.setPositiveButton(positiveBtnStr) { dialog, id ->
        callbackBtnPos()
        dialog.dismiss()
    }
    builder.setNegativeButton(negativeBtnStr) { dialog, id ->
        callbackBtnNeg()
        dialog.dismiss()
    }
    builder.setCancelable(false)
    val alertDialog: androidx.appcompat.app.AlertDialog = builder.create()
    alertDialog.show()
    val textView = alertDialog.findViewById<View>(android.R.id.message) as TextView?
    if (textView != null) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp14))
    }

    val button0 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
    if (button0 != null) {
        // Multi-line is allowed so that long button labels wrap instead of being cut off.
        button0.isSingleLine = false
        button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, button0.resources.getDimension(R.dimen.sp14))
    }
    val button1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
    button1.isSingleLine = false
    button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, button1.resources.getDimension(R.dimen.sp14))

}

/**
 * With isSendFeedback false this offers three choices; with true it becomes a two-choice follow-up
 * asking for feedback.
 */
fun Context.showDialogReview(
    isSendFeedback: Boolean,
    goodCallback: () -> Unit = {},
    unKnowCallback: () -> Unit = {},
    notGoodCallback: () -> Unit = {}
) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    val binding = LayoutDialogReviewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    // Follow-up mode hides the negative option and replaces the message and both remaining labels;
    // the hidden view's listener is still set below, but it cannot be tapped while GONE.
    if (isSendFeedback) {
        binding.apply {
            tvNega.visibility = View.GONE
            tvMessage.text = getString(R.string.second_dialog_review_title)
            tvPos.text = getString(R.string.send_a_feedback)
            tvUnknow.text = getString(R.string.no)
        }
    }
    // Each option runs its callback first and then dismisses the dialog.
    binding.apply {
        tvPos.setOnClickListener {
            goodCallback()
            dialog.dismiss()
        }
        tvUnknow.setOnClickListener {
            unKnowCallback()
            dialog.dismiss()
        }
        tvNega.setOnClickListener {
            notGoodCallback()
            dialog.dismiss()
        }
    }
    dialog.show()
    // On non-COMPACT screens the window takes the width returned for 0.7 and wraps its height;
    // COMPACT screens keep the default size.
    if (this.getScreenSizeType() != ScreenSizeType.COMPACT) {
        dialog.window?.setLayout(this.getWidthFollowPercent(0.7), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
