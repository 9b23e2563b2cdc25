package app.callbacks;

import runtime.KotlinUnit;

import com.inmobi.media.e2_2;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import functions.NoArgFunction;

public final class SimpleTodoLauncher implements NoArgFunction {
    public final int $id;
    public final Object target;

    public SimpleTodoLauncher(Object navController, int id) {
        this.$id = id;
        this.target = navController;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return e2_2.e((e2_2) this.target);
            default:
                int stable = SettingActivity.$stable;
                // Any id other than 0 opens the store page for the hard-coded package id; the
                // target must then be a SettingActivity.
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.simpletodo");
                return KotlinUnit.INSTANCE;
        }
    }
}
