/*
 * Function1 that takes a Boolean and stores it as the tap-to-stop flag of a SettingActivity's
 * current roulette setting, then passes that setting to the activity's MainViewModel for update.
 * The id does not change the path: every id takes the default branch, so the target must be a
 * SettingActivity or the cast throws ClassCastException.
 */
package app.callbacks;

import kotlin.Unit;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import app.roulette.data.SettingRouletteEntity;

import roulette.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function1;

public final class BooleanSettingSetter implements Function1<Object, Unit> {
    public final int $id;
    public final Object target;

    public BooleanSettingSetter(Object target, int id) {
        this.$id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object value) {
        int id = this.$id;
        // The value is unboxed before any branch, so a null argument throws NullPointerException
        // and nothing is updated.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (id) {
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                SettingRouletteEntity settingRouletteEntity = settingActivity.currentSetting;
                if (settingRouletteEntity != null) {
                    settingRouletteEntity.setTapToStop(booleanValue);
                }
                // Without a currentSetting nothing changes; without a viewModel the flag changes in
                // memory but is not passed on.
                if (settingRouletteEntity != null) {
                    MainViewModel mainViewModel = settingActivity.viewModel;
                    if (mainViewModel != null) {
                        mainViewModel.updateSettingRoulette(settingRouletteEntity);
                    }
                }
                // Unit is returned whether or not a setting was updated.
                return Unit.INSTANCE;
        }
    }
}
