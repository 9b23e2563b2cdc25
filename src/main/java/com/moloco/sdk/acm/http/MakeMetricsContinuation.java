/*
 * Holds the paused state of makeMetricsRequest. On resume it stores the result, flags label and
 * re-enters makeMetricsRequest with itself, returning COROUTINE_SUSPENDED unchanged and wrapping
 * any other outcome in r_2.
 */
package com.moloco.sdk.acm.http;

import Qb.r_2;

import Za.b0_2;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = {145, 82}, m = "makeMetricsRequest-BWLJW6A")
public final class MakeMetricsContinuation extends Xb.c_2 {
    public final PostMetricsRequestImpl owner;
    // The constructor leaves service and request null, and nothing in this class assigns them.
    public PostMetricsRequestImpl service;
    public b0_2 request;
    public Object result;
    public int label;

    public MakeMetricsContinuation(PostMetricsRequestImpl postMetricsRequestImpl, Xb.c_2 untilCancelled) {
        super(untilCancelled);
        this.owner = postMetricsRequestImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes 0L and nulls rather than real arguments; the Serializable outcome is checked and
        // wrapped the same way as in ExecuteContinuation.
        Serializable outcome = this.owner.makeMetricsRequest(0L, null, null, this);
        if (outcome == Wb.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new r_2<>(outcome);
    }
}
