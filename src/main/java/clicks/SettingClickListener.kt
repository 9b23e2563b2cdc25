package clicks

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity

/**
 * Default settings row click: opens the background music list for the default.
 */
class SettingClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as DefaultSettingActivity).openDefaultList(BackgroundMusicActivity::class.java, "KEY_BACKGROUND_MUSIC_EXTRA")
    }
}
