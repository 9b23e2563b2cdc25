/*
 * Delivers a failed-load report to an AdLoadListener as a coroutine body. The listener, purchase
 * status and preference holder are captured at construction. create copies all three into a new
 * instance bound to the given continuation, and invoke builds that instance and runs invokeSuspend
 * right away. invokeSuspend makes a single onAdLoadFailed call and returns G_2.a with no
 * suspension point.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.G_2;
import Qb.s_2;

import com.moloco.sdk.internal.PurchaseStatus;
import com.moloco.sdk.internal.ortb.model.PreferenceHolder;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import fc.p_2;

import rc.K_2;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedContinuation extends Xb.i_2 implements p_2 {

    public final AdLoadListener listener;

    public final PurchaseStatus status;

    public final PreferenceHolder preferences;

    public FireAdLoadFailedContinuation(AdLoadListener adLoadListener, PurchaseStatus purchaseStatus, PreferenceHolder preferenceHolder, Vb.e_2<? super FireAdLoadFailedContinuation> continuation) {
        super(2, (Vb.e_2) continuation);
        this.listener = adLoadListener;
        this.status = purchaseStatus;
        this.preferences = preferenceHolder;
    }

    @Override
    public final Vb.e_2<G_2> create(Object obj, Vb.e_2<?> continuation) {
        return (Vb.e_2<G_2>) (Vb.e_2) new FireAdLoadFailedContinuation(
                this.listener,
                this.status,
                this.preferences,
                (Vb.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FireAdLoadFailedContinuation) ( create((K_2) obj, (Vb.e_2) obj2)))
                .invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wb.a_2 coroutineSuspended = Wb.a_2.COROUTINE_SUSPENDED;
        s_2.b(obj);
        // The status and preferences reach the listener exactly as they were captured at
        // construction.
        this.listener.onAdLoadFailed(this.status, this.preferences);
        return G_2.a;
    }
}
