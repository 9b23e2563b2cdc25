package callbacks

import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.EffectFrequencySettingActivity

/**
 * Default settings row click: opens the effect frequency list for the default.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as DefaultSettingActivity).openDefaultList(EffectFrequencySettingActivity::class.java, "KEY_EFFECT_FREQUENCY_EXTRA")
    }
}
