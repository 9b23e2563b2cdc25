package com.moloco.sdk.internal.ortb;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidResponseParser {
    /** Parses a bid response from its string form. */
    @Nullable
    Object parseBidResponse(@NotNull String str, @NotNull Continuation continuation);
}
