/*
 * Creates a new EventsStoreImpl on each call; AppServices caches the first one through its lazy
 * delegate.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventsStoreImpl;

public final class EventsStoreProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new EventsStoreImpl();
   }
}
