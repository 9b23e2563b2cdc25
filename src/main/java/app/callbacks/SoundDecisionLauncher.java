/*
 * Function0 that opens SoundDecisionSettingActivity from a SettingActivity, passing the current
 * setting as Gson JSON, and starts it through the activity's activityResultLauncher so the result
 * comes back to that activity. Every id takes the same path.
 */
package app.callbacks;

import kotlin.Unit;

import com.google.gson.Gson;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity;

import kotlin.jvm.functions.Function0;

public final class SoundDecisionLauncher implements Function0<Unit> {
    public final int $id;
    public final Object target;

    public SoundDecisionLauncher(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$id) {
            default:
                int stable = SettingActivity.INITIAL_INDEX;
                SettingActivity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, SoundDecisionSettingActivity.class);
                // This extra maps KEY_DECISION_SOUND_EXTRA to the name of the extra that holds the
                // JSON, not to a value.
                intent.putExtra("KEY_DECISION_SOUND_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
                // If currentSetting is null, Gson writes the string null and that is what the next
                // screen receives.
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new Gson().toJson(activity.currentSetting));
                activity.activityResultLauncher.launch(intent, null);
                return Unit.INSTANCE;
        }
    }
}
