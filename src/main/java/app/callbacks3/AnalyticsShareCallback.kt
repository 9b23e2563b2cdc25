package app.callbacks3

import analytics.Analytics
import analytics.PreferenceStore
import com.fenbevik.roulette.views.activities.settings.AnalysisImprovementActivity
import com.fenbevik.roulette.views.customs.SettingItemColumn

/**
 * Analytics switch: stores KEY_SHARE_ANALYTICS and turns analytics collection on or off.
 */
class AnalyticsShareCallback(
    private val activity: AnalysisImprovementActivity,
    private val column: SettingItemColumn
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        PreferenceStore.factory.getInstance(activity).putValue(isChecked, "KEY_SHARE_ANALYTICS")
        Analytics(activity).setPersonalizedAdsAllowed(isChecked)
    }
}
