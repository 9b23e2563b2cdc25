package app.callbacks3;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenbevik.roulette.views.activities.settings.ThemeActivity;

import analytics.PreferenceStore;

/**
 * Dark mode switch of the theme screen: stores KEY_DARK_MODE. A choice made by hand ends following
 * the system (unchecking that switch stores it and applies this choice); otherwise it is applied
 * at once.
 */
public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeActivity activity;

    public DarkModeCheckedListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ThemeActivity activity = this.activity;
        PreferenceStore.factory.getInstance(activity).putValue(isChecked, "KEY_DARK_MODE");
        if (activity.getBinding().swFollowSys.isChecked()) {
            activity.getBinding().swFollowSys.setChecked(false);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
