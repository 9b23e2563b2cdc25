/*
 * Holds single shared instances of the events, proto, network, platform and user stores as Kotlin
 * lazy delegates. Each provider runs on the first getValue() call, and later reads return that
 * same object.
 */
package com.moloco.sdk.service_locator;

import stores.NetworkStoreProvider;
import stores.PlatformBridgeProvider;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.EventsStore;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlatformBridge;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppServices {
   @NotNull
   public static final Lazy eventsStore$delegate = LazyKt.lazy(new EventsStoreProvider());
   @NotNull
   public static final Lazy protoStore$delegate = LazyKt.lazy(new ProtoProvider());
   @NotNull
   public static final Lazy networkStore$delegate = LazyKt.lazy(new NetworkStoreProvider(1));
   @NotNull
   public static final Lazy platformStore$delegate = LazyKt.lazy(new PlatformBridgeProvider(1));
   @NotNull
   public static final Lazy userStore$delegate = LazyKt.lazy(new UserStoreProvider());

   @NotNull
   public static EventsStore getEventsStore() {
      // Kotlin's default lazy is synchronized, so threads that race on the first call still get
      // one EventsStoreImpl from EventsStoreProvider.
      return (EventsStore)eventsStore$delegate.getValue();
   }

   // A new bridge is created on every call.
   @NotNull
   public static PlatformBridge getPlatformStore() {
      return new PlatformBridge(AndroidContextHolder.getContext(null));
   }
}
