/*
 * Starts WebViewActivity with an extra that selects the help screen. target must be a
 * SettingActivity, or the cast throws ClassCastException, and kind is not read.
 */
package callbacks

import android.content.Intent
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings row click: opens the help page.
 */
class FrequencyClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as SettingActivity
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("ACTIVITY_INFO_EXTRA", "SCREEN_HELP_EXTRA")
        activity.startActivity(intent)
    }
}
