package handlers

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.RaffleSpeedSettingActivity

/**
 * Default settings row click: opens the raffle speed list for the default.
 */
class SpeedItemListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as DefaultSettingActivity
        val intent = Intent(activity, RaffleSpeedSettingActivity::class.java)
        intent.putExtra("KEY_RAFFLE_SPEED_EXTRA", "DEFAULT_SETTING_VALUE_EXTRA")
        activity.launcher.launch(intent)
    }
}
