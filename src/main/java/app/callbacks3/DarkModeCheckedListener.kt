package app.callbacks3

import analytics.PreferenceStore
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.fenbevik.roulette.views.activities.settings.ThemeActivity

/**
 * Dark mode switch of the theme screen: stores KEY_DARK_MODE. A choice made by hand ends following
 * the system (unchecking that switch stores it and applies this choice); otherwise it is applied
 * at once.
 */
class DarkModeCheckedListener(private val activity: ThemeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceStore.factory.getInstance(activity).putValue(isChecked, "KEY_DARK_MODE")
        if (activity.binding.swFollowSys.isChecked) {
            activity.binding.swFollowSys.isChecked = false
        } else {
            AppCompatDelegate.setDefaultNightMode(
                if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
