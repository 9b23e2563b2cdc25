/*
 * Opens an email composer for user feedback. When the activity has a view model, it builds an
 * ACTION_SEND intent addressed to the support mailbox. The subject joins the feedback label and
 * the app name with " - ". The body starts with blank lines for the user's text and ends with a
 * bracketed device summary. Without a view model, nothing starts.
 */
package app.ads

import android.content.Intent
import android.os.Build

import analytics.userIdSuffix
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.WebViewActivity
import roulette.viewmodel.MainViewModel

class FeedbackEmailAction(val activity: WebViewActivity) : () -> Any {
    override fun invoke(): Any {
        // Built only when mainViewModel is set.
        var mail: Intent? = null
        activity.mainViewModel?.let { helper ->
            val osVersion = Build.VERSION.RELEASE
            val ctx = helper.context
            mail = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                val recipient = "support@roulette.example"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                val prefix = ctx.getString(R.string.toolbar_feedback)
                val separator = " - "
                putExtra(Intent.EXTRA_SUBJECT, prefix + separator + ctx.getString(R.string.app_name))
                val newLine = "\n"
                val deviceDetail = MainViewModel.getDeviceName()
                val userId = userIdSuffix()
                // The four newlines leave room to type above the summary, which reads like
                // "[Android: 14, <device label>: Pixel 7, <version label>: ..." with the user-id
                // suffix placed just before the closing bracket.
                putExtra(
                    Intent.EXTRA_TEXT,
                    newLine + newLine + newLine + newLine + "[Android: " + osVersion +
                            ", " + ctx.getString(R.string.bluetooth_device) + ": " + deviceDetail +
                            ", " + ctx.getString(R.string.version) + ": 2.4.5" + userId + "]"
                )
            }
        }
        // The intent is copied before launch, and the result is Unit whether or not anything
        // started.
        mail?.let { activity.startActivity(Intent(it)) }
        return Unit
    }
}
