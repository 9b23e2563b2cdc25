package callbacks

import analytics.PreferenceStore
import analytics.openPlayStoreListing
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.fenbevik.roulette.common.SeriesApp
import com.fenbevik.roulette.views.activities.settings.AnalysisImprovementActivity
import com.fenbevik.roulette.views.activities.settings.AppInfoActivity
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Shared handler. Built with a PasscodeActivity alone it is that screen's back handler; built with
 * a kind it is a row click: 1 opens the analysis screen from app info, any other kind opens the
 * calendar app's store page from settings.
 */
class BackPressCallback(private val target: Any, private val kind: Int) : OnBackPressedCallback(true), () -> Unit {
    constructor(activity: PasscodeActivity) : this(activity, 0)

    override fun handleOnBackPressed() {
        val activity = target as PasscodeActivity
        // With a stored passcode this screen is the gate, so back sends the app to the background
        // instead of uncovering the screens behind it; while setting one, back just closes it.
        if (PreferenceStore.factory.getInstance(activity).getStringOrDefault("KEY_PASSCODE_SETTING", "").isBlank()) {
            activity.finish()
        } else {
            activity.moveTaskToBack(true)
        }
    }

    override fun invoke() {
        when (kind) {
            1 -> {
                val activity = target as AppInfoActivity
                activity.startActivity(Intent(activity, AnalysisImprovementActivity::class.java))
            }
            else -> (target as SettingActivity).openPlayStoreListing(SeriesApp.SimpleCalendar.link)
        }
    }
}
