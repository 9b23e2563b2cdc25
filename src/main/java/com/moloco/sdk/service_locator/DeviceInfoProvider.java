/*
 * Builds a DeviceInfo from the Android context; ServiceRegistry's devices delegate calls this once
 * and caches the result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.DeviceInfo;

public final class DeviceInfoProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new DeviceInfo(AndroidContextHolder.getContext(null));
   }
}
