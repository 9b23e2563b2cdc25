package app.callbacks3;

import android.content.Intent;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.views.activities.settings.RaffleSpeedSettingActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

public final class SettingsRaffleSpeedOpener implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingsRaffleSpeedOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        int marker = SettingActivity.INITIAL_INDEX;
        SettingActivity activity;
        Intent intent = new Intent(activity = this.activity, RaffleSpeedSettingActivity.class);
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new Gson().toJson(activity.currentSetting));
        intent.putExtra("KEY_RAFFLE_SPEED_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
        // Same key as the earlier put; the later value replaces it, so the receiver gets one
        // serialized copy of currentSetting.
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new Gson().toJson(activity.currentSetting));
        // Goes through activityResultLauncher so the chosen speed comes back to the settings screen as a
        // result.
        activity.activityResultLauncher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
