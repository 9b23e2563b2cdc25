/*
 * Supplies objects to lazy delegates by variant, with five possible outcomes.
 */
package com.moloco.sdk.service_locator;

import runtime.StateFactory;

import kotlin.Unit;

import com.inmobi.media.MediaFactory;
import com.inmobi.media.MediaProviders;
import com.moloco.sdk.internal.services.UserTrackerDataSource;
import com.moloco.sdk.internal.services.usertracker.UserTrackerStoreImpl;

public final class UserTrackerStoreProvider implements functions.Function0 {
   public final int variant;

   public UserTrackerStoreProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      // Variant 0 wraps the shared data source from UserTrackerLocator, so the first read of
      // EventsLocator's userTrackerStore also initialises that locator's delegate.
      case 0:
         result = new UserTrackerStoreImpl((UserTrackerDataSource)UserTrackerLocator.userTracker$delegate.getValue());
         break;
      // Variant 1 yields a state holder that starts at true, and variants 2 and 3 return media
      // instances. Any value outside 0 to 3, such as 4, yields Unit.
      case 1:
         result = StateFactory.create(Boolean.TRUE);
         break;
      case 2:
         result = MediaFactory.newSharedInstance();
         break;
      case 3:
         result = MediaProviders.provideFallback();
         break;
      default:
         result = Unit.INSTANCE;
      }

      return result;
   }
}
