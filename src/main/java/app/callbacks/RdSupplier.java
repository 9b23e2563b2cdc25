/*
 * Function0 that opens the store listing for a fixed package id, using
 * AppExtensions.openPlayStoreListing from a SettingActivity.
 */
package app.callbacks;

import kotlin.Unit;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import kotlin.jvm.functions.Function0;

public final class RdSupplier implements Function0<Unit> {
    public final int $id;
    public final Object target;

    /**
     * The target is stored untyped and cast only when invoke runs, so a target that is not a
     * SettingActivity fails with ClassCastException then, not at construction.
     */
    public RdSupplier(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every id opens the store listing for a SettingActivity.
        switch (this.$id) {
            default:
                int stable = SettingActivity.INITIAL_INDEX;
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.shoppinglist");
                return Unit.INSTANCE;
        }
    }
}
