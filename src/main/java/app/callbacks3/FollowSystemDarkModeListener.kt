package app.callbacks3

import analytics.PreferenceStore
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.fenbevik.roulette.views.activities.settings.ThemeActivity

/**
 * Follow-system switch of the theme screen: stores KEY_DARK_MODE_FOLLOW_SYS and applies the night
 * mode the way the application does at start (off: the dark mode switch decides).
 */
class FollowSystemDarkModeListener(private val activity: ThemeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceStore.factory.getInstance(activity).putValue(isChecked, "KEY_DARK_MODE_FOLLOW_SYS")
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            val dark = activity.binding.swDarkMode.isChecked
            PreferenceStore.factory.getInstance(activity).putValue(dark, "KEY_DARK_MODE")
            AppCompatDelegate.setDefaultNightMode(
                if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
