/*
 * Function0 that opens SpecialEffectSettingActivity from a SettingActivity, passing the current
 * setting as Gson JSON, and starts it through the activity's activityResultLauncher so the result
 * comes back to that activity. Every id takes the same path.
 */
package app.callbacks;

import kotlin.Unit;

import com.google.gson.Gson;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.SpecialEffectSettingActivity;

import kotlin.jvm.functions.Function0;

public final class SpecialEffectsLauncher implements Function0<Unit> {
    public final int $id;
    public final Object target;

    public SpecialEffectsLauncher(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$id) {
            default:
                int stable = SettingActivity.INITIAL_INDEX;
                SettingActivity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, SpecialEffectSettingActivity.class);
                // This extra maps KEY_SPECIAL_EFFECTS_EXTRA to the name of the extra that holds
                // the JSON, not to a value.
                intent.putExtra("KEY_SPECIAL_EFFECTS_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
                // If currentSetting is null, Gson writes the string null and that is what the next
                // screen receives.
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new Gson().toJson(activity.currentSetting));
                activity.activityResultLauncher.launch(intent, null);
                return Unit.INSTANCE;
        }
    }
}
