/*
 * Holds the paused state of PostMetricsRequestImpl.execute. On resume it stores the incoming
 * result, flags label and calls execute again with itself, returning COROUTINE_SUSPENDED unchanged
 * and wrapping any other outcome in r_2.
 */
package com.moloco.sdk.acm.http;

import Qb.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Xb.e_2(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = {54}, m = "execute-0E7RQCE")
public final class ExecuteContinuation extends Xb.c_2 {
    public final PostMetricsRequestImpl owner;
    public Object result;
    public int label;

    public ExecuteContinuation(PostMetricsRequestImpl postMetricsRequestImpl, Xb.c_2 untilCancelled) {
        super(untilCancelled);
        this.owner = postMetricsRequestImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits; execute then gets null for both of
        // its data arguments.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, null, this);
        if (outcome == Wb.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new r_2<>(outcome);
    }
}
