/*
 * Supplies objects to lazy delegates, choosing what to build from the variant fixed at
 * construction.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.MediaHolders;
import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.ClockImpl;

public final class ClockProvider implements functions.Function0 {
   public final int variant;

   public ClockProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Variant 0 builds a ClockImpl over the Android context, and ServiceRegistry's storage
      // delegate uses it. Any other value, such as 1 or -1, falls through to MediaHolders' default
      // instance.
      switch(this.variant) {
      case 0:
         result = new ClockImpl(AndroidContextHolder.getContext(null));
         break;
      default:
         result = MediaHolders.createDefault();
      }

      return result;
   }
}
