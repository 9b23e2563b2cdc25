package handlers

import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.RaffleSpeedSettingActivity

/**
 * Default settings row click: opens the raffle speed list for the default.
 */
class SpeedItemListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as DefaultSettingActivity).openDefaultList(RaffleSpeedSettingActivity::class.java, "KEY_RAFFLE_SPEED_EXTRA")
    }
}
