package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity;

import analytics.AppExtensions;

public final class SoundDecisionPremiumLauncher implements fc.a_2 {
    public final SoundDecisionSettingActivity activity;
    public final String analyticValue;

    public SoundDecisionPremiumLauncher(SoundDecisionSettingActivity soundDecisionSettingActivity, String str) {
        this.activity = soundDecisionSettingActivity;
        this.analyticValue = str;
    }

    @Override
    public final Object invoke() {
        SoundDecisionSettingActivity activity = this.activity;
        i.f_2 launcher = activity.premiumLauncher;
        // Which paywall opens comes from getPremiumActivityClass; the screen extra is fixed to
        // locked_item, the value comes from the caller.
        Intent intent = new Intent(activity, AppExtensions.getPremiumActivityClass(activity));
        intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "locked_item");
        intent.putExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL", analyticValue);
        // Launched through premiumLauncher so this screen receives the paywall's result.
        launcher.a(intent, null);
        return Qb.G_2.a;
    }
}
