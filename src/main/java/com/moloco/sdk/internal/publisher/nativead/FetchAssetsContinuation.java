/*
 * Keeps the state of NativeAdLoader.fetchAssets across a suspension: loader, key and result hold
 * working values, value receives the resumed result, and label tracks the step. On resumption
 * invokeSuspend records the result, flags label, and calls fetchAssets again with itself as the
 * continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {242}, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends Xb.c_2 {
    public NativeAdLoader loader;
    public String key;
    public com.moloco.sdk.acm.AcmEvent result;

    public final NativeAdLoader owner;

    public Object value;
    public int label;

    public FetchAssetsContinuation(NativeAdLoader loader, Xb.c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.value = result;
        int i = this.label;
        // Mark the call as a resumption before re-entering the state machine.
        this.label = i | Integer.MIN_VALUE;

        // The outcome is returned as it comes back, with no suspension check and no r_2 wrapping.
        return NativeAdLoader.fetchAssets(
                this.owner,
                null,
                0L,
                this);
    }
}
