/*
 * Supplies objects to lazy delegates by variant. Variant 0 builds the shared network client that
 * NetworkLocator caches.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.MediaProviders;
import com.inmobi.media.MediaSuppliers;
import com.moloco.sdk.internal.http.HttpClientConfig;
import com.moloco.sdk.internal.services.Connectivity;
import com.moloco.sdk.internal.services.NetworkSettings;

import network.NetworkClientFactory;

public final class NetworkClientProvider implements functions.Function0 {
   public final int variant;

   public NetworkClientProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         // Both values come from calling invoke() on the session manager and device store
         // singletons, which first forces those delegates to initialise.
         Connectivity connectivity = ServiceRegistry.getSessionManager().invoke();
         NetworkSettings networkSettings = ServiceRegistry.getDeviceStore().invoke();
         return NetworkClientFactory.create(new HttpClientConfig(0, connectivity, networkSettings));
      case 1:
         // Variant 1 and any other value return default instances instead of a network client.
         return MediaSuppliers.supplyDefault();
      default:
         return MediaProviders.provideDefault();
      }
   }
}
