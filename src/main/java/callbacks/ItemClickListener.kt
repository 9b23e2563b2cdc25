package callbacks

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.EffectFrequencySettingActivity

/**
 * Default settings row click: opens the effect frequency list for the default.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as DefaultSettingActivity
        val intent = Intent(activity, EffectFrequencySettingActivity::class.java)
        intent.putExtra("KEY_EFFECT_FREQUENCY_EXTRA", "DEFAULT_SETTING_VALUE_EXTRA")
        activity.launcher.launch(intent)
    }
}
