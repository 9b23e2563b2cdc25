/*
 * Keeps the locals of a suspended prepareNativeAssets call, namely its asset list, source and
 * timeout, so that the call can carry on once the result it awaits arrives.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import continuations.ResumableContinuation;

import coroutines.SuspendContinuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@continuations.DebugInfo(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {37, 58}, m = "prepareNativeAssets-exY8QGI")
public final class PrepareNativeAssetsContinuation extends ResumableContinuation {
    public List assetList;
    // Which suspension point to resume from; invokeSuspend sets the sign bit before it re-enters
    // the function.
    public int label;
    public Object result;
    public Object source;
    // Timeout in milliseconds, kept across the suspension so the resumed call still honours it.
    public long timeoutMillis;

    public PrepareNativeAssetsContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    // Stores the resumed value, flags the resume and re-enters the suspending function.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareNativeAssets(null, null, 0L, this);
    }
}
