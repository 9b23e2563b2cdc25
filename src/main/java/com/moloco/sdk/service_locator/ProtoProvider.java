package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.proto.ProtoStoreImpl;

/**
 * Creates a new ProtoStoreImpl on each call; AppServices keeps the first one through its lazy
 * delegate.
 */
public final class ProtoProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      return new ProtoStoreImpl();
   }
}
