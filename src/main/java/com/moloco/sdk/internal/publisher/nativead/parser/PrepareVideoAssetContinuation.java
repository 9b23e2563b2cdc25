/*
 * Keeps the locals of a suspended prepareVideoAsset call, namely the video asset, its VastAd and
 * the timeout, so that the call can pick up where it stopped once the result it awaits arrives.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdAssets;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

import continuations.ResumableContinuation;

import coroutines.SuspendContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@continuations.DebugInfo(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {148, 155}, m = "prepareVideoAsset-exY8QGI")
public final class PrepareVideoAssetContinuation extends ResumableContinuation {
    // Resume state; invokeSuspend sets its sign bit so the re-entered call knows it is resuming.
    public int label;
    public Object result;
    public long timeoutMillis;
    // VastAd kept across the suspension together with the video asset it belongs to.
    public VastAd vastAd;
    public NativeAdAssets.NativeAsset.VideoAsset videoAsset;

    public PrepareVideoAssetContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    // Stores the resumed value, flags the resume and re-enters the suspending function.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareVideoAsset(null, null, 0L, this);
    }
}
