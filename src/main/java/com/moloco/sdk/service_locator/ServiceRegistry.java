/*
 * Central lazy singletons for session, device and Android-context services. Each delegate is built
 * by its provider on the first getValue() and then reused, and the getters cast the cached value
 * to the type they return.
 */
package com.moloco.sdk.service_locator;

import runtime.SessionManagerFactory;

import com.moloco.sdk.internal.services.DeviceStore;
import com.moloco.sdk.internal.services.SessionManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceRegistry {
   @NotNull
   public static final Lazy sessionManager$delegate = LazyKt.lazy(new SessionManagerFactory(1));
   /**
    * deviceStore comes from FloatProvider variant 0, connectivity from StorageProvider, and
    * storage from ClockProvider variant 0. Each reader casts the shared value to its own expected
    * type.
    */
   @NotNull
   public static final Lazy deviceStore$delegate = LazyKt.lazy(new FloatProvider(0));
   @NotNull
   public static final Lazy connectivity$delegate = LazyKt.lazy(new StorageProvider());
   @NotNull
   public static final Lazy storage$delegate = LazyKt.lazy(new ClockProvider(0));
   @NotNull
   public static final Lazy networkInfo$delegate = LazyKt.lazy(new NetworkInfoProvider());
   @NotNull
   public static final Lazy session$delegate = LazyKt.lazy(new SessionProvider());
   @NotNull
   public static final Lazy devices$delegate = LazyKt.lazy(new DeviceInfoProvider());

   @NotNull
   public static SessionManager getSessionManager() {
      return (SessionManager)sessionManager$delegate.getValue();
   }

   @NotNull
   public static DeviceStore getDeviceStore() {
      return (DeviceStore)deviceStore$delegate.getValue();
   }
}
