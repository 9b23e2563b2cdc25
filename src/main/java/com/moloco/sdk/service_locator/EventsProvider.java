/*
 * Supplies objects to lazy delegates by variant. Variant 0 builds an EventsService with the
 * default config, variant 1 yields null, and any other value yields MediaFactory's default
 * instance.
 */
package com.moloco.sdk.service_locator;

import runtime.StateHolder;

import com.inmobi.media.MediaFactory;
import com.moloco.sdk.internal.services.events.EventsDefaults;
import com.moloco.sdk.internal.services.events.EventsService;

public final class EventsProvider implements functions.Function0 {
   public final int variant;

   public EventsProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      case 0:
         EventsService service = new EventsService();
         // The config is assigned before the service is returned, so a delegate never hands out
         // the service without one.
         service.config = EventsDefaults.DEFAULT;
         result = service;
         break;
      case 1:
         // Reading the field only makes sure the binding class is initialised.
         StateHolder state = binding.PasscodeBinding.state;
         result = null;
         break;
      default:
         result = MediaFactory.newDefaultInstance();
      }

      return result;
   }
}
