package app.callbacks3;

import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

public final class SettingsBackgroundMusicOpener implements fc.a_2 {
    public final SettingActivity activity;

    public SettingsBackgroundMusicOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        int marker = SettingActivity.INIT_MARKER;
        SettingActivity activity;
        Intent intent = new Intent(activity = this.activity, BackgroundMusicActivity.class);
        intent.putExtra("KEY_BACKGROUND_MUSIC_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new T9.j_2().h(activity.settingData));
        // Uses settingLauncher rather than startActivity, so the settings screen receives the
        // chosen music back as a result.
        activity.settingLauncher.a(intent, null);
        return Qb.G_2.a;
    }
}
