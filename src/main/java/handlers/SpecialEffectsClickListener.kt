package handlers

import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.SpecialEffectSettingActivity

/**
 * Default settings row click: opens the special effect list for the default.
 */
class SpecialEffectsClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as DefaultSettingActivity).openDefaultList(SpecialEffectSettingActivity::class.java, "KEY_SPECIAL_EFFECTS_EXTRA")
    }
}
