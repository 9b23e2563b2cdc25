/*
 * Runs when the analytics switch changes. The new state is persisted first and then passed to a
 * fresh Analytics wrapper for the same activity.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.fenbevik.roulette.views.activities.settings.AnalysisImprovementActivity;
import com.fenbevik.roulette.views.customs.SettingItemColumn;

import analytics.Analytics;
import analytics.PreferenceStore;

/**
 * Analytics switch: stores KEY_SHARE_ANALYTICS and turns analytics collection on or off.
 */
public final class AnalyticsShareCallback implements Function1<Boolean, Unit> {
    public final AnalysisImprovementActivity activity;
    public final SettingItemColumn column;

    public AnalyticsShareCallback(AnalysisImprovementActivity activity, SettingItemColumn column) {
        this.activity = activity;
        this.column = column;
    }

    @Override
    public final Unit invoke(Boolean isChecked) {
        // The Boolean is stored as given under KEY_SHARE_ANALYTICS.
        PreferenceStore.factory.getInstance(this.activity).putValue(isChecked, "KEY_SHARE_ANALYTICS");
        // A new Analytics instance is built on each toggle, and the same Boolean goes to
        // setPersonalizedAdsAllowed.
        new Analytics(this.activity).setPersonalizedAdsAllowed(isChecked);
        return Unit.INSTANCE;
    }
}
