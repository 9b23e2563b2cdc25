package app.callbacks3;

import android.content.Context;
import android.content.Intent;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.ThemeActivity;

public final class SettingsThemeOpener implements fc.a_2 {
    public final SettingActivity activity;

    public SettingsThemeOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        int marker = SettingActivity.INIT_MARKER;
        Context context;
        Intent intent = new Intent(context = this.activity, ThemeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(536870912);
        context.startActivity(intent);
        return Qb.G_2.a;
    }
}
