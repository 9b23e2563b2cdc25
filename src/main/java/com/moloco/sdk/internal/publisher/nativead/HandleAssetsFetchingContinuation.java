/*
 * Keeps the state of NativeAdLoader.handleAssetsFetching across suspensions: data, bid and
 * listener carry working values, value receives the resumed result, and label records the step.
 * invokeSuspend stores the result, flags label, and re-enters handleAssetsFetching with itself as
 * the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.r_2;

import com.moloco.sdk.internal.ortb.model.PreferenceHolder;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {192, 205, 212}, m = "handleAssetsFetching-yxL6bBk")
public final class HandleAssetsFetchingContinuation extends Xb.c_2 {

    public Object data;

    public PreferenceHolder bid;

    public AdLoadListener listener;

    public final NativeAdLoader owner;

    public Object value;
    public int label;

    public HandleAssetsFetchingContinuation(NativeAdLoader nativeAdLoader, Xb.c_2 continuation) {
        super(continuation);
        this.owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.value = result;
        int i = this.label;
        // Mark the call as a resumption before re-entering the state machine.
        this.label = i | Integer.MIN_VALUE;

        Object obj =
                this.owner.handleAssetsFetching(
                        null,
                        null,
                        null,
                        0L,
                        this);
        Wb.a_2 coroutineSuspended = Wb.a_2.COROUTINE_SUSPENDED;
        // When handleAssetsFetching suspends again, the marker is passed up unchanged so the
        // caller suspends too. A finished result is wrapped in r_2 instead.
        if (obj == coroutineSuspended) {
            return coroutineSuspended;
        }

        return new r_2<>(obj);
    }
}
