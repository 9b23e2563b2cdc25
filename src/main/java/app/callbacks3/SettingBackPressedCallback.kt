package app.callbacks3

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Back on the settings screen closes it with RESULT_OK, on which the main screen reloads the current
 * roulette and its setting.
 */
class SettingBackPressedCallback(private val activity: SettingActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
