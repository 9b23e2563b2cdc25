package app.callbacks;

import runtime.KotlinUnit;

import json.GsonHelper;

import android.content.Intent;

import com.inmobi.media.so;
import com.fenbevik.roulette.views.activities.settings.EffectFrequencySettingActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import functions.NoArgFunction;

public final class EffectFrequencyLauncher implements NoArgFunction {
    public final int $id;
    public final Object target;

    public EffectFrequencyLauncher(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return so.b((so) this.target);
            default:
                int stable = SettingActivity.$stable;
                SettingActivity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, EffectFrequencySettingActivity.class);
                // As in the sibling launchers, this value names the extra carrying the JSON.
                intent.putExtra("KEY_EFFECT_FREQUENCY_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
                // The current settings entity is sent as JSON; the result arrives through
                // activityResultLauncher's callback.
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new GsonHelper().toJson(activity.dialogHelper));
                activity.activityResultLauncher.launch(intent, null);
                return KotlinUnit.INSTANCE;
        }
    }
}
