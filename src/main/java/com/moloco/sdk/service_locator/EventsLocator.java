/*
 * Owns lazy delegates for the user tracker store, the user tracker and the events transport. It
 * combines them with shared services from the other locators into an events service.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.services.NetworkStore;
import com.moloco.sdk.internal.services.Persistence;
import com.moloco.sdk.internal.services.Storage;
import com.moloco.sdk.internal.services.events.EventsServiceImpl;
import com.moloco.sdk.internal.services.proto.ProtoStore;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Transport;

import org.jetbrains.annotations.NotNull;

public final class EventsLocator {
   @NotNull
   public static final Lazy userTrackerStore$delegate = LazyKt.lazy(new UserTrackerStoreProvider(0));
   /**
    * Building the tracker reads userTrackerStore, which in turn reads UserTrackerLocator's
    * delegate, so one access initialises all three in that order.
    */
   @NotNull
   public static final Lazy userTracker$delegate = LazyKt.lazy(new UserTrackerProvider(0));
   @NotNull
   public static final Lazy transport$delegate = LazyKt.lazy(new EventsProvider(0));

   @NotNull
   public static EventsServiceImpl createEventsService() {
      // Every argument comes through a lazy delegate, so the first call may build several
      // singletons. Each call returns a new service that shares them.
      return new EventsServiceImpl(ServiceRegistry.getSessionManager(), (Persistence)NetworkLocator.persistence$delegate.getValue(), ServiceRegistry.getDeviceStore(), (Storage)ServiceRegistry.storage$delegate.getValue(), (UserTracker)userTracker$delegate.getValue(), (NetworkStore)AppServices.networkStore$delegate.getValue(), (ProtoStore)AppServices.protoStore$delegate.getValue(), (Transport)transport$delegate.getValue());
   }
}
