/*
 * Supplies objects to lazy delegates by variant.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.MediaProviders;
import com.inmobi.media.MediaSuppliers;
import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.PersistenceImpl;

public final class PersistenceProvider implements functions.Function0 {
   public final int variant;

   public PersistenceProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      case 0:
         // Variant 0 builds PersistenceImpl from the Android context and the device store, which
         // forces the device store delegate to initialise first. Variant 1 and any other value
         // return shared media instances.
         result = new PersistenceImpl(AndroidContextHolder.getContext(null), ServiceRegistry.getDeviceStore());
         break;
      case 1:
         result = MediaSuppliers.supplyShared();
         break;
      default:
         result = MediaProviders.provideShared();
      }

      return result;
   }
}
