package app.callbacks3;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

/**
 * Back on the settings screen closes it with RESULT_OK, on which the main screen reloads the current
 * roulette and its setting.
 */
public final class SettingBackPressedCallback extends OnBackPressedCallback {
    public final SettingActivity activity;

    public SettingBackPressedCallback(SettingActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
