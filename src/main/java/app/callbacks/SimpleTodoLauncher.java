package app.callbacks;

import kotlin.Unit;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import kotlin.jvm.functions.Function0;

public final class SimpleTodoLauncher implements Function0<Unit> {
    public final int $id;
    public final Object target;

    public SimpleTodoLauncher(Object navController, int id) {
        this.$id = id;
        this.target = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$id) {
            default:
                int stable = SettingActivity.INITIAL_INDEX;
                // Any id opens the store page for the hard-coded package id; the
                // target must then be a SettingActivity.
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.simpletodo");
                return Unit.INSTANCE;
        }
    }
}
