/*
 * Reacts to the passcode switch in settings. Turning it on opens PasscodeActivity for a result;
 * turning it off clears the stored passcode setting. Changes that arrive while the screen is not
 * resumed are ignored.
 */
package app.callbacks3;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.fenbevik.roulette.views.activities.settings.PasscodeActivity;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsPasscodeToggleListener implements Function1<Object, Unit> {
    public final SettingActivity activity;

    public SettingsPasscodeToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The value arrives boxed. Anything other than a Boolean throws ClassCastException, and
        // null throws on unboxing.
        boolean enabled = (Boolean) obj;
        int marker = SettingActivity.INITIAL_INDEX;
        SettingActivity activity = this.activity;
        // Only react while the screen is resumed
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            if (enabled) {
                Intent intent = new Intent(activity, PasscodeActivity.class);
                // Launching through activityResultLauncher returns PasscodeActivity's result to
                // the settings screen.
                activity.activityResultLauncher.launch(intent, null);
            } else {
                // PreferenceStore.putString is called with an empty string and
                // KEY_PASSCODE_SETTING; no screen is opened.
                PreferenceStore.Companion.getInstance(activity).putString("", "KEY_PASSCODE_SETTING");
            }
        }
        return Unit.INSTANCE;
    }
}
