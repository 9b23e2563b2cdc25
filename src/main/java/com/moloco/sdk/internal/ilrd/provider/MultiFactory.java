package com.moloco.sdk.internal.ilrd.provider;

import Qb.G_2;

import android.content.Context;

import com.inmobi.media.Rc_2;
import com.inmobi.media.q_2;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;
import analytics.StoreApp;

import uc.W_2;
import uc.a0_2;

public final class MultiFactory implements fc.a_2 {
    public final int kind;
    public final Object target;

    public MultiFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // Each kind casts target differently: 0 to LevelPlayRevenueProvider, 1 to Rc_2, 2 to
        // Context, and anything else to SettingActivity. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                a0_2 events = ((LevelPlayRevenueProvider) obj).events;
                return new W_2<>(events, null);
            case 1:
                return Rc_2.b((Rc_2) obj);
            case 2:
                return q_2.a((Context) obj);
            default:
                int index = SettingActivity.INITIAL_INDEX;
                StoreApp[] storeApps = StoreApp.values();
                AppExtensions.openPlayStoreListing((SettingActivity) obj, "com.fenbevik.qr");
                return G_2.a;
        }
    }
}
