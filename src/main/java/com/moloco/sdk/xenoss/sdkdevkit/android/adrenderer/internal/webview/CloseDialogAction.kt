package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.fenbevik.roulette.R
import analytics.showConfirmDialog
import app.ads.FeedbackEmailAction
import callbacks.DialogCallback
import com.fenbevik.roulette.views.WebViewActivity

/**
 * Function whose behaviour is selected by [kind]. Kind 0 (Compose state of an ad renderer, absent
 * here) is not built; any other kind shows the confirmation dialog of the WebViewActivity held in
 * [target].
 */
internal class CloseDialogAction(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val activity = target as WebViewActivity
                // Strings are resolved from the activity on each call, so they follow its current
                // configuration.
                val title = activity.getString(R.string.feedback_confirm_title)
                val message = activity.getString(R.string.feedback_send_mail)
                val button = activity.getString(R.string.cancel)
                val listener = FeedbackEmailAction(activity)
                // A new listener and DialogCallback are built for every dialog shown. A target
                // other than a WebViewActivity throws at the cast.
                showConfirmDialog(activity, title, message, button, DialogCallback(2), listener::invoke)
                Unit
            }
        }
    }
}
