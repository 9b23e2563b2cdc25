package swipes

import analytics.PreferenceStore
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity

/**
 * Default settings switch: stores remove-once-chosen for new roulettes.
 */
class SelectionCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        PreferenceStore.factory.getInstance(target as DefaultSettingActivity)
            .putValue(isChecked, "KEY_REMOVE_ONCE_CHOSEN_DEFAULT")
    }
}
