/*
 * Holds the crash reporter as one lazy delegate, and its first read builds the reporter through
 * CrashReporterProvider.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class CrashReporterLocator {
   @NotNull
   public static final Lazy crashReporter = LazyKt.lazy(new CrashReporterProvider());
}
