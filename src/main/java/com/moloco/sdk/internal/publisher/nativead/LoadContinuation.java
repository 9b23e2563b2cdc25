/*
 * Keeps the state of NativeAdLoader.load across a suspension. It has no working fields of its own:
 * value receives the resumed result and label records the step. invokeSuspend re-enters load with
 * itself as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {99}, m = "load-BWLJW6A")
public final class LoadContinuation extends Xb.c_2 {

    public final NativeAdLoader owner;

    public Object value;
    public int label;

    public LoadContinuation(NativeAdLoader nativeAdLoader, Xb.c_2 continuation) {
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

        Object outcome =
                this.owner.load(
                        null,
                        null,
                        null,
                        this);
        // A suspension marker goes back up unchanged; any finished outcome is wrapped in r_2
        // before returning.
        if (outcome == Wb.a_2.COROUTINE_SUSPENDED) {
            return Wb.a_2.COROUTINE_SUSPENDED;
        }
        return new r_2<>(outcome);
    }
}
