package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.moloco.sdk.internal.ServiceInstance;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the app scope, logger and settings as lazy singletons, alongside one shared INSTANCE.
 */
public final class ServiceContainer {
   @NotNull
   public static final ServiceContainer INSTANCE = new ServiceContainer();
   @NotNull
   public static final Lazy appScope$delegate = LazyKt.lazy(new providers.AppScopeFactory(1));
   @NotNull
   public static final Lazy logger$delegate = LazyKt.lazy(new providers.AppLoggerFactory(2));
   @NotNull
   public static final Lazy settings$delegate = LazyKt.lazy(new providers.SettingsFactory(1));
   /**
    * Volatile makes a write from one thread visible to readers on other threads. It starts null,
    * so readers must handle null.
    */
   @Nullable
   public static volatile ServiceInstance instance;
}
