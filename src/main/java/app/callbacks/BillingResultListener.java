/*
 * Billing listener that hands each billing result and list, with the wrapper and callback captured
 * at construction, to the static Ah.b.
 */
package app.callbacks;

import com.inmobi.media.Ah;

import java.util.List;

import billing.BillingListener;

import functions.Callback;

public final class BillingResultListener implements BillingListener {
    public final Ah billingClientWrapper;
    public final Callback callback;

    /**
     * The callback is the first constructor argument but the second argument to Ah.b; both are
     * kept as given and reused on every onResult call.
     */
    public BillingResultListener(Callback callback, Ah billingClientWrapper) {
        this.billingClientWrapper = billingClientWrapper;
        this.callback = callback;
    }

    @Override // billing.BillingListener
    public final void onResult(com.android.billingclient.api.d_2 billingResult, List list) {
        Ah.b(this.billingClientWrapper, this.callback, billingResult, list);
    }
}
