package app.callbacks;

import runtime.KotlinUnit;

import json.GsonHelper;

import android.content.Intent;

import com.inmobi.media.sd;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity;

import functions.NoArgFunction;

public final class SoundDecisionLauncher implements NoArgFunction {
    public final int $id;
    public final Object target;

    public SoundDecisionLauncher(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return sd.a((sd) this.target);
            default:
                int stable = SettingActivity.$stable;
                SettingActivity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, SoundDecisionSettingActivity.class);
                // The first extra's value is the name of the extra that carries the settings JSON.
                intent.putExtra("KEY_DECISION_SOUND_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
                // Sends the current settings entity as JSON; any result is delivered to
                // activityResultLauncher's callback.
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new GsonHelper().toJson(activity.dialogHelper));
                activity.activityResultLauncher.launch(intent, null);
                return KotlinUnit.INSTANCE;
        }
    }
}
