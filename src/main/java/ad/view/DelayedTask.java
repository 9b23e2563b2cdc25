/*
 * Runnable with two Object slots and a kind tag set by the chosen constructor; run switches on the
 * tag. Kind 0 adds a view to a VideoOverlay's parent, and VideoOverlay posts these to its main
 * handler so that children are added in post order. Any other kind casts the slots back to the
 * billingClient and onQueryPurchasesSuccess objects. It then calls M with 3, a fixed result from
 * i_2.k and EXECUTE_ASYNC_TIMEOUT, and passes that same result to the callback's a method.
 */
package ad.view;

import android.view.View;

import com.google.android.gms.internal.play_billing.zzjn;

public final class DelayedTask implements Runnable {
    public final Object first;
    public final Object second;

    public final int kind;

    public DelayedTask(VideoOverlay videoView, View childView) {
        first = videoView;
        second = childView;
        kind = 0;
    }

    /**
     * The slots are swapped relative to the kind 0 constructor: second holds billingClient and
     * first holds the callback, matching the casts in run.
     */
    public DelayedTask(com.android.billingclient.api.b_2 billingClient, com.revenuecat.purchases.google.usecase.a_2 onQueryPurchasesSuccess) {
        second = billingClient;
        first = onQueryPurchasesSuccess;
        kind = 1;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                VideoOverlay videoOverlay = (VideoOverlay) first;
                View childView = (View) second;
                videoOverlay.parent.addView(childView);
                break;
            }
            // Every non-zero kind lands here, though the constructors only ever set kind 1.
            default: {
                zzjn reason = zzjn.EXECUTE_ASYNC_TIMEOUT;
                com.android.billingclient.api.d_2 timedOutErrorResult = com.android.billingclient.api.i_2.k;
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) second;
                com.revenuecat.purchases.google.usecase.a_2 onQueryPurchasesSuccess = (com.revenuecat.purchases.google.usecase.a_2) first;
                billingClient.M(3, timedOutErrorResult, reason);
                onQueryPurchasesSuccess.a(timedOutErrorResult);
                break;
            }
        }
    }

}
