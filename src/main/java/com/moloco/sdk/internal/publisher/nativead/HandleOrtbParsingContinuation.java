/*
 * Keeps the state of NativeAdLoader.handleOrtbParsing across a suspension, with parsed, bid and
 * data carrying values. Unlike its sibling continuations, it stores the resumed result in data
 * rather than in a separate value field, then calls handleOrtbParsing again with itself as the
 * continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {175}, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends Xb.c_2 {
    public Object parsed;
    public Object bid;
    public Object data;

    public final NativeAdLoader owner;

    public int label;

    public HandleOrtbParsingContinuation(NativeAdLoader nativeAdLoader, Xb.c_2 continuation) {
        super(continuation);
        this.owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.data = result;

        // Mark the call as a resumption before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        Object outcome =
                NativeAdLoader.handleOrtbParsing(this.owner, null, null, null, this);
        // Suspension passes through unchanged; a finished outcome is wrapped in r_2.
        if (outcome == Wb.a_2.COROUTINE_SUSPENDED) {
            return Wb.a_2.COROUTINE_SUSPENDED;
        }
        return new r_2<>(outcome);
    }
}
