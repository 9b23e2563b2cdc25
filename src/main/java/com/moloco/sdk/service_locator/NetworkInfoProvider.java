/*
 * Builds a NetworkInfo from the Android context; ServiceRegistry's networkInfo delegate calls this
 * once and caches the result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.NetworkInfo;

public final class NetworkInfoProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new NetworkInfo(AndroidContextHolder.getContext(null));
   }
}
