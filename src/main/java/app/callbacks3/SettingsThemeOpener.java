/*
 * Opens the theme screen from settings. Because of the single-top flag, a theme screen already on
 * top of the task is reused instead of being stacked again.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import com.fenbevik.roulette.views.activities.settings.ThemeActivity;

public final class SettingsThemeOpener implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingsThemeOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        int marker = SettingActivity.INITIAL_INDEX;
        Context context;
        Intent intent = new Intent(context = this.activity, ThemeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(536870912);
        // A plain startActivity call, so no result is returned to SettingActivity.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
