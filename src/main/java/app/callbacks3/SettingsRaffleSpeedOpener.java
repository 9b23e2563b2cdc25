package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.RaffleSpeedSettingActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

public final class SettingsRaffleSpeedOpener implements fc.a_2 {
    public final SettingActivity activity;

    public SettingsRaffleSpeedOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        int marker = SettingActivity.INIT_MARKER;
        SettingActivity activity;
        Intent intent = new Intent(activity = this.activity, RaffleSpeedSettingActivity.class);
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new T9.j_2().h(activity.settingData));
        intent.putExtra("KEY_RAFFLE_SPEED_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
        // Same key as the earlier put; the later value replaces it, so the receiver gets one
        // serialized copy of settingData.
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new T9.j_2().h(activity.settingData));
        // Goes through settingLauncher so the chosen speed comes back to the settings screen as a
        // result.
        activity.settingLauncher.a(intent, null);
        return Qb.G_2.a;
    }
}
