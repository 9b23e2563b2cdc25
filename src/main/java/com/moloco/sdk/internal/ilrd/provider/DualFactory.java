package com.moloco.sdk.internal.ilrd.provider;

import Qb.G_2;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;
import analytics.StoreApp;

import uc.j_2;

public final class DualFactory implements fc.a_2 {
    public final int kind;
    public final Object target;

    public DualFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a LevelPlayRevenueProvider target and reads its state only when invoked.
        // Any other kind needs a SettingActivity target.
        switch (this.kind) {
            case 0:
                return j_2.a(((LevelPlayRevenueProvider) this.target).state);
            default:
                int index = SettingActivity.INITIAL_INDEX;
                StoreApp[] storeApps = StoreApp.values();
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.minimal.calendar");
                return G_2.a;
        }
    }
}
