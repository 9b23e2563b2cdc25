/*
 * Contract for sending a metrics payload with its headers as a call that takes a continuation; the
 * result is a nullable Object.
 */
package com.moloco.sdk.acm.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PostMetricsRequestApi {
    @Nullable
    Object execute(@NotNull PostMetricsRequestData postMetricsRequestData, @NotNull MetricsHeaders metricsHeaders, @NotNull Xb.c_2 continuation);
}
