/*
 * Builds a StorageImpl from the Android context; ServiceRegistry's connectivity delegate calls
 * this once and caches the result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.StorageImpl;

public final class StorageProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new StorageImpl(AndroidContextHolder.getContext(null));
   }
}
