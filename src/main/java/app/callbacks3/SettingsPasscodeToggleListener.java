package app.callbacks3;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.fenbevik.roulette.views.activities.settings.PasscodeActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.PreferenceStore;

public final class SettingsPasscodeToggleListener implements fc.l_2 {
    public final SettingActivity activity;

    public SettingsPasscodeToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if a null value reaches this listener.
        boolean enabled = (Boolean) obj;
        int marker = SettingActivity.INIT_MARKER;
        SettingActivity activity = this.activity;
        // Only react while the screen is resumed
        if (activity.a.d.compareTo(Lifecycle.State.RESUMED) >= 0) {
            // Turning on defers to PasscodeActivity and its result; turning off overwrites the
            // passcode setting immediately, with no confirmation.
            if (enabled) {
                Intent intent = new Intent(activity, PasscodeActivity.class);
                activity.settingLauncher.a(intent, null);
            } else {
                PreferenceStore.Companion.getInstance(activity).putString("", "KEY_PASSCODE_SETTING");
            }
        }
        return Qb.G_2.a;
    }
}
