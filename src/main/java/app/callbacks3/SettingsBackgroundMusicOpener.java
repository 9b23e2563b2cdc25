/*
 * Opens the background music screen from settings. It passes along the current settings and
 * launches the screen for a result, so the settings screen can receive the choice back.
 */
package app.callbacks3;

import android.content.Intent;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

public final class SettingsBackgroundMusicOpener implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingsBackgroundMusicOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        int marker = SettingActivity.INITIAL_INDEX;
        SettingActivity activity;
        Intent intent = new Intent(activity = this.activity, BackgroundMusicActivity.class);
        // This extra holds the name of the extra that carries the setting, not the setting itself;
        // the receiver looks up CURRENT_SETTING_VALUE_EXTRA through it.
        intent.putExtra("KEY_BACKGROUND_MUSIC_EXTRA", "CURRENT_SETTING_VALUE_EXTRA");
        // The whole currentSetting object is sent as a Gson JSON string, so the receiving screen
        // must parse the same type back.
        intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", new Gson().toJson(activity.currentSetting));
        // Uses activityResultLauncher rather than startActivity, so the settings screen receives the
        // chosen music back as a result.
        activity.activityResultLauncher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
