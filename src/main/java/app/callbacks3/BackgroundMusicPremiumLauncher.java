package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity;

import analytics.AppExtensions;

public final class BackgroundMusicPremiumLauncher implements fc.a_2 {
    public final BackgroundMusicActivity activity;
    public final String analyticValue;

    public BackgroundMusicPremiumLauncher(BackgroundMusicActivity backgroundMusicActivity, String str) {
        this.activity = backgroundMusicActivity;
        this.analyticValue = str;
    }

    @Override
    public final Object invoke() {
        BackgroundMusicActivity activity = this.activity;
        i.f_2 launcher = activity.premiumLauncher;
        // The paywall class is chosen by getPremiumActivityClass; both extras feed its analytics,
        // screen fixed, value per caller.
        Intent intent = new Intent(activity, AppExtensions.getPremiumActivityClass(activity));
        intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "locked_item");
        intent.putExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL", analyticValue);
        // Uses premiumLauncher, so the music screen gets the paywall's result back.
        launcher.a(intent, null);
        return Qb.G_2.a;
    }
}
