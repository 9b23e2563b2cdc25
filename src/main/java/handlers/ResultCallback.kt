package handlers

import analytics.isPremiumUser
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenbevik.roulette.views.activities.settings.SpecialEffectSettingActivity

/**
 * Back from the paywall on the special effect list: the premium state is read again and the list
 * redrawn.
 */
class ResultCallback(private val activity: SpecialEffectSettingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.isPremium = activity.isPremiumUser()
        activity.adapter?.setData(activity.items)
    }
}
