/*
 * Keeps the state of NativeAdLoader.prepareAssets across a suspension: value receives the resumed
 * result and label records the step.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {289}, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends Xb.c_2 {

    public final NativeAdLoader owner;

    public Object value;
    public int label;

    public PrepareAssetsContinuation(NativeAdLoader nativeAdLoader, Xb.c_2 continuation) {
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

        // Re-enters prepareAssets with itself as the continuation and returns its outcome
        // unwrapped, a suspension marker included.
        return this.owner.prepareAssets(null, 0L, this);
    }
}
