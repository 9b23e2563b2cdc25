package events

import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Observes the view model's premium flag (its removeAdsLiveData) on the settings screen and shows
 * it in the premium-pack row.
 */
class PremiumPackRowUpdater(private val target: Any, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(isPremium: Boolean?) {
        val activity = target as SettingActivity
        activity.binding.clPremiumPack.setValue(
            if (isPremium == true) activity.getString(R.string.premium_pack_purchased) else ""
        )
    }
}
