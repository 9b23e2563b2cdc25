/*
 * Contract for registering crash detection as a call that takes a continuation, which is typed
 * over G_2.
 */
package com.moloco.sdk.internal.error.crash;

import Qb.G_2;

import Vb.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrashDetectorService {
    @Nullable
    Object register(@NotNull e_2<? super G_2> continuation);
}
