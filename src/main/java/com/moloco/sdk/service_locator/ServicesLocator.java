/*
 * Keeps the clock, event logger, services, error handler and logger as lazy singletons. The clock
 * is built by variant 2 of its factory and the rest by variant 1. getServices and getErrorHandler
 * create their object on the first call and return the cached instance afterwards.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

import com.moloco.sdk.internal.ErrorHandlerFactory;
import com.moloco.sdk.internal.EventLoggerFactory;
import com.moloco.sdk.internal.LoggerFactory;
import com.moloco.sdk.internal.ServicesFactory;
import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.Services;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServicesLocator {
   @NotNull
   public static final Lazy clock$delegate = LazyKt.lazy(new app.factories.TransactionMethodFactory(2));
   @NotNull
   public static final Lazy eventLogger$delegate = LazyKt.lazy(new EventLoggerFactory(1));
   @NotNull
   public static final Lazy services$delegate = LazyKt.lazy(new ServicesFactory(1));
   @NotNull
   public static final Lazy errorHandler$delegate = LazyKt.lazy(new ErrorHandlerFactory(1));
   @NotNull
   public static final Lazy logger$delegate = LazyKt.lazy(new LoggerFactory(1));

   @NotNull
   public static Services getServices() {
      return (Services)services$delegate.getValue();
   }

   @NotNull
   public static ErrorHandler getErrorHandler() {
      return (ErrorHandler)errorHandler$delegate.getValue();
   }
}
