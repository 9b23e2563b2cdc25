/*
 * Opens the premium screen from the sound decision settings when a locked item is picked. The
 * request is tagged with the screen and the value given at construction, so the premium screen can
 * record where the user came from.
 */
package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity;

import analytics.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class SoundDecisionPremiumLauncher implements Function0<Unit> {
    public final SoundDecisionSettingActivity activity;
    public final String analyticValue;

    public SoundDecisionPremiumLauncher(SoundDecisionSettingActivity soundDecisionSettingActivity, String str) {
        this.activity = soundDecisionSettingActivity;
        this.analyticValue = str;
    }

    @Override
    public final Unit invoke() {
        SoundDecisionSettingActivity activity = this.activity;
        ActivityResultLauncher<Intent> launcher = activity.premiumLauncher;
        // The target class comes from AppExtensions.getPremiumActivityClass at call time rather
        // than from a fixed class.
        Intent intent = new Intent(activity, AppExtensions.getPremiumActivityClass(activity));
        intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "locked_item");
        intent.putExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL", analyticValue);
        // Launching through premiumLauncher makes the premium screen's result return to
        // SoundDecisionSettingActivity.
        launcher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
