/*
 * Opens the premium screen from the background music settings when a locked item is picked. The
 * request is tagged with the screen and the value given at construction, so the premium screen can
 * record where the user came from.
 */
package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity;

import analytics.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class BackgroundMusicPremiumLauncher implements Function0<Unit> {
    public final BackgroundMusicActivity activity;
    public final String analyticValue;

    public BackgroundMusicPremiumLauncher(BackgroundMusicActivity backgroundMusicActivity, String str) {
        this.activity = backgroundMusicActivity;
        this.analyticValue = str;
    }

    @Override
    public final Unit invoke() {
        BackgroundMusicActivity activity = this.activity;
        ActivityResultLauncher<Intent> launcher = activity.premiumLauncher;
        // The target class comes from AppExtensions.getPremiumActivityClass at call time rather
        // than from a fixed class.
        Intent intent = new Intent(activity, AppExtensions.getPremiumActivityClass(activity));
        intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "locked_item");
        intent.putExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL", analyticValue);
        // Launching through premiumLauncher makes the premium screen's result return to
        // BackgroundMusicActivity; null passes no launch options.
        launcher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
