package clicks

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity

/**
 * Default settings row click: opens the background music list for the default.
 */
class SettingClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as DefaultSettingActivity
        val intent = Intent(activity, BackgroundMusicActivity::class.java)
        intent.putExtra("KEY_BACKGROUND_MUSIC_EXTRA", "DEFAULT_SETTING_VALUE_EXTRA")
        activity.launcher.launch(intent)
    }
}
