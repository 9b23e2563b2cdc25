/*
 * Starts the language list activity on top of the settings screen each time this function is
 * invoked.
 */
package actions

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.LanguageActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings row click: opens the language list.
 */
class ToolbarClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any target other than a SettingActivity throws ClassCastException here.
        val activity = target as SettingActivity
        activity.startActivity(Intent(activity, LanguageActivity::class.java))
    }
}
