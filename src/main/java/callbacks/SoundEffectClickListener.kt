/*
 * Casts the target to the settings screen, so it must be built with a SettingActivity, and starts
 * the app info screen from that context.
 */
package callbacks

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.AppInfoActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings row click: opens the app info screen.
 */
class SoundEffectClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as SettingActivity
        activity.startActivity(Intent(activity, AppInfoActivity::class.java))
    }
}
