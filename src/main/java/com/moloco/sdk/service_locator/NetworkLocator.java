/*
 * Keeps the network client, persistence, transport and transport store as lazy singletons, each
 * built by variant 0 of its provider. Typed getters cover the client and the store.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkClient;

public final class NetworkLocator {
   /**
    * The first read also initialises ServiceRegistry's session manager and device store, because
    * the client's config is built from them.
    */
   @NotNull
   public static final Lazy networkClient$delegate = LazyKt.lazy(new NetworkClientProvider(0));
   @NotNull
   public static final Lazy persistence$delegate = LazyKt.lazy(new PersistenceProvider(0));
   @NotNull
   public static final Lazy transport$delegate = LazyKt.lazy(new TransportProvider(0));
   @NotNull
   public static final Lazy transportStore$delegate = LazyKt.lazy(new TransportStoreProvider(0));

   @NotNull
   public static NetworkClient getNetworkClient() {
      return (NetworkClient)networkClient$delegate.getValue();
   }

   @NotNull
   public static PersistentTransportStore getTransportStore() {
      return (PersistentTransportStore)transportStore$delegate.getValue();
   }
}
