package com.moloco.sdk.internal.ilrd.provider;

import Qb.G_2;

import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import e.A_2;

import analytics.AppExtensions;
import analytics.StoreApp;

import app.db.transaction.F_2;
import app.db.transaction.u_2;

import uc.W_2;
import uc.a0_2;

public final class SwitchingFactory implements fc.a_2 {
    public final int kind;
    public final Object target;

    public SwitchingFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // The kind chooses both the branch and the cast of target, so a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                a0_2 events = ((MaxRevenueProvider) obj).events;
                return new W_2<>(events, null);
            case 1:
                return ((A_2) obj).new a_2();
            case 2:
                F_2 statement = (F_2) obj;
                // The statement string is read before a() and b() run on the database, and before
                // the writable database is opened.
                String str = statement.b();
                u_2 database = statement.a;
                database.a();
                database.b();
                return database.k().getWritableDatabase().x(str);
            // Every kind above 2 lands here and needs a SettingActivity target.
            default:
                int index = SettingActivity.INITIAL_INDEX;
                StoreApp[] storeApps = StoreApp.values();
                AppExtensions.openPlayStoreListing((SettingActivity) obj, "com.fenbevik.n.calendar");
                return G_2.a;
        }
    }
}
