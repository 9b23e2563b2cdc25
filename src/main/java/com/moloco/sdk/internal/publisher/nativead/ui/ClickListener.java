package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;
import com.moloco.sdk.internal.publisher.nativead.ClickCallback;

import analytics.PurchaseManager;

/**
 * One listener class serves two kinds, and kind decides how listener is interpreted.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;

    public ClickListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    // Kind 0 forwards the click to the ad callback; any other kind restores purchases.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // A null callback turns the click into a no-op.
                ClickCallback clickCallback = (ClickCallback) this.listener;
                if (clickCallback != null) {
                    clickCallback.invoke();
                }
                return;
            }
            default: {
                // Any kind other than 0 requires listener to be a NewPremiumActivity. A null
                // purchaseManager turns the click into a no-op.
                PurchaseManager purchaseManager = ((NewPremiumActivity) this.listener).purchaseManager;
                if (purchaseManager != null) {
                    PurchaseManager.dispatch(purchaseManager, "RESTORE_PURCHASE");
                }
                return;
            }
        }
    }
}
