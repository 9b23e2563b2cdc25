/*
 * Supplies objects to lazy delegates by variant.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.MediaLoaders;
import com.inmobi.media.MediaProviders;
import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

public final class TransportProvider implements functions.Function0 {
   public final int variant;

   public TransportProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      case 0:
         // Variant 0 builds a PersistentTransportImpl over the Android context, and
         // NetworkLocator's transport delegate uses it. Variant 1 loads MediaLoaders' default, and
         // any other value yields MediaProviders' cached instance.
         result = new PersistentTransportImpl(AndroidContextHolder.getContext(null));
         break;
      case 1:
         result = MediaLoaders.loadDefault();
         break;
      default:
         result = MediaProviders.provideCached();
      }

      return result;
   }
}
