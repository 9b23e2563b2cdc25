/*
 * Supplies objects to lazy delegates by variant.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.MediaFactory;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore;

import kotlin.Unit;

public final class UserTrackerProvider implements functions.Function0 {
   public final int variant;

   public UserTrackerProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         // Variant 0 builds a UserTrackerService from a new clock and the shared user tracker
         // store, and reading that store initialises its delegate if needed. Variant 1 yields
         // Unit, and other values yield a new MediaFactory instance.
         return new UserTrackerService(new time.Clock(), (UserTrackerStore)EventsLocator.userTrackerStore$delegate.getValue());
      case 1:
         return Unit.INSTANCE;
      default:
         return MediaFactory.newInstance();
      }
   }
}
