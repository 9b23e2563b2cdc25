package app.callbacks3

import androidx.activity.OnBackPressedCallback
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Back on the settings screen closes it; the main screen reloads the setting when it resumes.
 */
class SettingBackPressedCallback(private val activity: SettingActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
