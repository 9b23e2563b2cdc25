package app.callbacks3;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenbevik.roulette.views.activities.settings.ThemeActivity;

import analytics.PreferenceStore;

/**
 * Follow-system switch of the theme screen: stores KEY_DARK_MODE_FOLLOW_SYS and applies the night
 * mode the way the application does at start (off: the dark mode switch decides).
 */
public final class FollowSystemDarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeActivity activity;

    public FollowSystemDarkModeListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ThemeActivity activity = this.activity;
        PreferenceStore.factory.getInstance(activity).putValue(isChecked, "KEY_DARK_MODE_FOLLOW_SYS");
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            boolean dark = activity.getBinding().swDarkMode.isChecked();
            PreferenceStore.factory.getInstance(activity).putValue(dark, "KEY_DARK_MODE");
            AppCompatDelegate.setDefaultNightMode(
                    dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
