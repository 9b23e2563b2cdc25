/*
 * Callback that opens a store listing for a fixed package id through AppExtensions and returns
 * Unit.INSTANCE, whatever value kind holds.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.fenbevik.roulette.common.SeriesApp;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingFactory implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public SwitchingFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Object obj = this.target;
        switch (this.kind) {
            // Every kind lands here and needs a SettingActivity target.
            default:
                int index = SettingActivity.INITIAL_INDEX;
                SeriesApp[] storeApps = SeriesApp.values();
                // A null target passes the cast unchanged. A non-null target of any other class
                // throws ClassCastException before the listing opens.
                AppExtensions.openPlayStoreListing((SettingActivity) obj, "com.fenbevik.n.calendar");
                return Unit.INSTANCE;
        }
    }
}
