package app.callbacks3

import analytics.isPremiumUser
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity

/**
 * Back from the paywall on the music list: the premium state is read again and the list redrawn.
 */
class BackgroundMusicResultHandler(private val activity: BackgroundMusicActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.isEnabled = activity.isPremiumUser()
        activity.adapter?.let {
            it.locked = activity.isEnabled
            it.notifyDataSetChanged()
        }
    }
}
