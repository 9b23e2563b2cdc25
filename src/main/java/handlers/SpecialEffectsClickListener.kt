package handlers

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.SpecialEffectSettingActivity

/**
 * Default settings row click: opens the special effect list for the default.
 */
class SpecialEffectsClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as DefaultSettingActivity
        val intent = Intent(activity, SpecialEffectSettingActivity::class.java)
        intent.putExtra("KEY_SPECIAL_EFFECTS_EXTRA", "DEFAULT_SETTING_VALUE_EXTRA")
        activity.launcher.launch(intent)
    }
}
