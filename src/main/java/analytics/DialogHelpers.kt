/*
 * Shows app-styled alert dialogs, but only after isActivityFinishing finds no finishing or
 * destroyed activity behind the context. Each dialog is built as non-cancelable and shown, and
 * only then restyled. The message view and buttons are looked up after show, when the dialog's
 * content has been built, and their text sizes come from dimension resources in pixels. The
 * wrappers at the end offer the same calls as top-level functions, extensions or object members
 * for other callers.
 */
package analytics

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbevik.roulette.R

/**
 * Unwraps the context chain through baseContext until an Activity turns up. A context with no
 * activity in it, such as an application context, yields false, so callers still go on to show the
 * dialog.
 */
fun isActivityFinishing(context: Context): Boolean {
    var activity: Activity? = null
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            activity = ctx
            break
        }
        ctx = (ctx as ContextWrapper).baseContext
    }
    if (activity == null) return false
    return activity.isFinishing || activity.isDestroyed
}

fun Context.showAlertDialog(title: String?, message: String?, onPositive: () -> Unit) {
    if (isActivityFinishing(this)) return
    val alertDialogBuilder = AlertDialog.Builder(this)
    // Back presses and outside taps don't close it, so only the OK button does.
    alertDialogBuilder.setCancelable(false)

    var titleView: TextView? = null
    if (title != null) {
        titleView = TextView(this)
        titleView.text = title
        val header = this.resources.getDimension(R.dimen._20sdp)
        // Unit 0 is pixels, which matches getDimension, since it already returns a pixel size.
        titleView.setTextSize(0, header)
        titleView.setTextColor(this.resolveThemeAttribute(R.attr.primaryTextColor))
        titleView.setTypeface(null, Typeface.BOLD)
        alertDialogBuilder.setCustomTitle(titleView)
    }

    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setPositiveButton(this.getString(R.string.ok), InvokeDialogListener(onPositive))

    val alertDialog: AlertDialog = alertDialogBuilder.create()
    alertDialog.show()

    // The title's layout params are read after show, once it has a parent; if they are still null,
    // the margins are skipped. They're copied into LinearLayout params to set 5sdp side and top
    // margins with none below.
    titleView?.let {
        val currentLayoutParams = it.layoutParams
        if (currentLayoutParams != null) {
            val textViewLayoutParams = LinearLayout.LayoutParams(currentLayoutParams)
            val innerPadding = this.resources.getDimension(R.dimen._5sdp).toInt()
            textViewLayoutParams.setMargins(innerPadding, innerPadding, innerPadding, 0)
            it.layoutParams = textViewLayoutParams
        }
    }

    val dialogMessageView = alertDialog.findViewById<TextView>(android.R.id.message)
    dialogMessageView?.setTextSize(0, this.resources.getDimension(R.dimen._18sdp))

    val okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    if (okButton != null) {
        okButton.isAllCaps = false
        okButton.setTextSize(0, okButton.resources.getDimension(R.dimen._18sdp))
    }
}

/**
 * An untitled dialog whose OK button does nothing beyond closing it.
 */
fun showMessageDialog(context: Context, msg: String) {
    context.showAlertDialog(null, msg) { }
}

fun showConfirmDialog(context: Context, title: String,
                      cancelButton: String, okButton: String,
                      onOkClick: () -> Unit, onCancelClick: () -> Unit) {
    if (isActivityFinishing(context)) return
    val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setPositiveButton(cancelButton, ActionDialogListener(onCancelClick))
    alertDialogBuilder.setNegativeButton(okButton, ActionDismissListener(onOkClick))
    alertDialogBuilder.setCancelable(false)

    val alertDialog: androidx.appcompat.app.AlertDialog = alertDialogBuilder.create()
    alertDialog.show()

    val dialogMessageView = alertDialog.findViewById<TextView>(android.R.id.message)
    dialogMessageView?.setTextSize(0, context.resources.getDimension(R.dimen._18sdp))

    // Allowing multiple lines lets a long label wrap instead of being cut off.
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
        it.setSingleLine(false)
        it.setTextSize(0, it.resources.getDimension(R.dimen._18sdp))
    }
    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).let {
        it.setSingleLine(false)
        it.setTextSize(0, it.resources.getDimension(R.dimen._18sdp))
    }
}

// The helpers above in the other forms the callers use.
@JvmName("showAlertDialogOn")
fun showAlertDialog(context: Context, title: String?, message: String?, onPositive: () -> Unit) =
    context.showAlertDialog(title, message, onPositive)

fun showMessageDialog(context: Context, title: String?, message: String?, onPositive: () -> Unit) =
    context.showAlertDialog(title, message, onPositive)

@JvmName("showConfirmDialogOn")
fun Context.showConfirmDialog(title: String, cancelButton: String, okButton: String, onOkClick: () -> Unit, onCancelClick: () -> Unit) =
    showConfirmDialog(this, title, cancelButton, okButton, onOkClick, onCancelClick)

/**
 * Static forms of the activity check and the confirm dialog, for Java callers.
 */
object AppDialogs {
    @JvmStatic fun isActivityUnavailable(context: Context) = isActivityFinishing(context)
    @JvmStatic fun showDialogConfirm(context: Context, title: String, cancelButton: String, okButton: String,
                                     onOkClick: () -> Unit, onCancelClick: () -> Unit) =
        showConfirmDialog(context, title, cancelButton, okButton, onOkClick, onCancelClick)
}
