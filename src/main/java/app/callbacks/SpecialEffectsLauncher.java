package app.callbacks;

import runtime.KotlinUnit;

import json.GsonHelper;

import android.content.Intent;

import com.inmobi.media.so;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.SpecialEffectSettingActivity;

import functions.NoArgFunction;

public final class SpecialEffectsLauncher implements NoArgFunction {
    public final int $id;
    public final Object target;

    public SpecialEffectsLauncher(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return so.a((so) this.target);
            default:
                int stable = SettingActivity.$stable;
                SettingActivity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, SpecialEffectSettingActivity.class);
                // The first extra's value names the extra that holds the serialized settings.
                intent.putExtra("KEY_SPECIAL_EFFECTS_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
                // The whole settings entity travels as JSON; the result returns through
                // activityResultLauncher's callback.
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new GsonHelper().toJson(activity.dialogHelper));
                activity.activityResultLauncher.launch(intent, null);
                return KotlinUnit.INSTANCE;
        }
    }
}
