/*
 * Matches the terms-of-use row on the same app info screen, with the same web view and the same
 * extra key; only the screen key under that extra differs.
 */
package clicks

import android.content.Intent
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.AppInfoActivity

/**
 * App info row click: opens the privacy policy page.
 */
class SecondItemClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as AppInfoActivity
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("ACTIVITY_INFO_EXTRA", "SCREEN_PRIVACY_POLICY_EXTRA")
        activity.startActivity(intent)
    }
}
