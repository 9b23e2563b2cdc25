/*
 * Exposes one lazily created flag, built once by BooleanFlagFactory variant 1 on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.BooleanFlagFactory;

import org.jetbrains.annotations.NotNull;

public final class BooleanLocator {
   @NotNull
   public static final Lazy booleanFlag$delegate = LazyKt.lazy(new BooleanFlagFactory(1));
}
