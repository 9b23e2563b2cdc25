/*
 * Builds a Session from the Android context; ServiceRegistry's session delegate calls this once
 * and caches the result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextHolder;
import com.moloco.sdk.internal.services.Session;

public final class SessionProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new Session(AndroidContextHolder.getContext(null));
   }
}
