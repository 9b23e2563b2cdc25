/*
 * Keeps the state of NativeAdLoader.handleBidParsing across suspensions, with data, bid and
 * listener carrying working values and value receiving each resumed result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.r_2;

import com.moloco.sdk.internal.publisher.AdLoadListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends Xb.c_2 {

    public Object data;

    public com.moloco.sdk.acm.AcmEvent bid;

    public AdLoadListener listener;

    public final NativeAdLoader owner;

    public Object value;
    public int label;

    public HandleBidParsingContinuation(NativeAdLoader nativeAdLoader, Xb.c_2 continuation) {
        super(continuation);
        this.owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.value = result;

        // Mark the call as a resumption before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        // Setting the top bit turns a label of 1 into 0x80000001, a negative int, while the low
        // bits still hold the step number.
        Object parsed =
                NativeAdLoader.handleBidParsing(this.owner, null, null, null, this);
        // A suspension marker is returned unchanged so the caller suspends too; any other result
        // is wrapped in r_2.
        if (parsed == Wb.a_2.COROUTINE_SUSPENDED) {
            return Wb.a_2.COROUTINE_SUSPENDED;
        }
        return new r_2<>(parsed);
    }
}
