/*
 * Supplies objects to lazy delegates by variant.
 */
package com.moloco.sdk.service_locator;

import runtime.StateFactory;

import kotlin.Unit;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.ConnectivityMonitor;

public final class FloatProvider implements functions.Function0 {
   public final int variant;

   public FloatProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Variant 0 builds a ConnectivityMonitor over the Android context, and ServiceRegistry's
      // deviceStore delegate uses it. Variant 1 yields Unit, and any other value, for example 2,
      // yields a state holder that starts at 0.0.
      switch(this.variant) {
      case 0:
         result = new ConnectivityMonitor(AndroidContextHolder.getContext(null));
         break;
      case 1:
         result = Unit.INSTANCE;
         break;
      default:
         result = StateFactory.create(0.0F);
      }

      return result;
   }
}
