package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.PurchaseManager;

/**
 * One listener class serves two kinds, and kind decides how listener is interpreted. Kind 0 (the
 * native ad's click callback of the ad SDK, absent here) is not built.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;

    public ClickListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    // Any kind restores purchases.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // listener must be a NewPremiumActivity. A null
                // purchaseManager turns the click into a no-op.
                PurchaseManager purchaseManager = ((NewPremiumActivity) this.listener).priceLoader;
                if (purchaseManager != null) {
                    purchaseManager.handleAction("RESTORE_PURCHASE");
                }
                return;
            }
        }
    }
}
