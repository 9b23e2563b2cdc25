/*
 * Callback that opens a store listing for a fixed package id through AppExtensions and returns
 * Unit.INSTANCE. kind is stored, but every value takes the single default branch.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.fenbevik.roulette.common.SeriesApp;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualFactory implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public DualFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        // Any kind needs a SettingActivity target.
        switch (this.kind) {
            default:
                int index = SettingActivity.INITIAL_INDEX;
                SeriesApp[] storeApps = SeriesApp.values();
                // A target of any other class throws ClassCastException here, before the listing
                // opens.
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.minimal.calendar");
                return Unit.INSTANCE;
        }
    }
}
