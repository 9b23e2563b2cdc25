/*
 * Keeps the state of a suspended prepareImageAsset call so that it can carry on when the result it
 * awaits arrives.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdAssets;

import continuations.ResumableContinuation;

import coroutines.SuspendContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@continuations.DebugInfo(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {113}, m = "prepareImageAsset")
public final class PrepareImageAssetContinuation extends ResumableContinuation {
    // The image asset being prepared, kept here so it survives the suspension.
    public NativeAdAssets.NativeAsset.ImageAsset imageAsset;
    // Resume state; its sign bit marks a call that is resuming rather than starting fresh.
    public int label;
    // Value delivered on resume, read once the function is re-entered.
    public Object result;

    public PrepareImageAssetContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    // Stores the resumed value, flags the resume and re-enters the suspending function.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareImageAsset(null, null, this);
    }
}
