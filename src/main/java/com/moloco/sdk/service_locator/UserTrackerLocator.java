/*
 * Holds the user tracker data source as one lazy singleton, built by UserTrackerFactoryProvider
 * variant 0.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserTrackerLocator {
   @NotNull
   public static final Lazy userTracker$delegate = LazyKt.lazy(new UserTrackerFactoryProvider(0));
}
