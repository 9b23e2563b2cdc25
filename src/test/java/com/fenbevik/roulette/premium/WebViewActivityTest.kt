/*
 * Checks under Robolectric that the web screen takes its title and page from the string extra it
 * is started with. It also checks that the help page's right toolbar button asks for confirmation
 * before starting a send intent. Both tests go through start, which builds and sets up the
 * activity with that extra and then drains the main looper. open builds on start by reading the
 * toolbar title and the WebView shadow's last loaded URL, so one pair compares both.
 */
package com.fenbevik.roulette.premium

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private fun start(page: String): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("ACTIVITY_INFO_EXTRA", page)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Idling the main looper runs the work the activity posted during setup, so the title and
        // URL are read only after that work has run.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The URL side is nullable because the WebView shadow's last loaded URL can be null. A screen
     * that loaded nothing would then fail the comparison instead of throwing.
     */
    private fun open(page: String): Pair<String, String?> {
        val activity = start(page)
        val title = activity.binding.toolbar.findViewById<TextView>(R.id.tvTitleWrap).text.toString()
        return title to shadowOf(activity.binding.webView).lastLoadedUrl
    }

    @Test
    fun helpTermsAndPrivacyLoadTheirPagesWithTheirTitles() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.help) to "https://apps.example/simpleapps/roulette/android/en/help.html", open("SCREEN_HELP_EXTRA"))
        assertEquals(app.getString(R.string.terms_of_use) to "https://apps.example/simpleapps/roulette/android/en/tos.html", open("SCREEN_TERM_OF_USE_EXTRA"))
        assertEquals(app.getString(R.string.privacy_policy) to "https://app-maker.example/policyredirect.html", open("SCREEN_PRIVACY_POLICY_EXTRA"))
    }

    @Test
    fun helpPageContactAsksThenOpensTheFeedbackMail() {
        val activity = start("SCREEN_HELP_EXTRA")
        val contact = activity.binding.toolbar.findViewById<TextView>(R.id.tvRightButton)
        assertEquals(activity.getString(R.string.contact), contact.text.toString())
        contact.performClick()
        // The newest dialog is taken to be the confirmation opened by the contact tap. The cast
        // fails the test if it is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains work posted by the positive button before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
    }
}
