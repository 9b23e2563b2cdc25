/*
 * Assembles the crash detector service the first time the crash reporter delegate is read. A
 * one-element filter list, an error API over the shared events store and persistent transport, and
 * a recorder are bundled into CrashDependencies, which the service is built from.
 */
package com.moloco.sdk.service_locator;

import java.util.List;

import collections.CollectionsKt;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.error.api.ErrorApi;
import com.moloco.sdk.internal.error.crash.CrashDependencies;
import com.moloco.sdk.internal.error.crash.CrashDetectorServiceImpl;
import com.moloco.sdk.internal.error.crash.filters.CrashFilter;
import com.moloco.sdk.internal.services.EventsStore;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator;

public final class CrashReporterProvider implements functions.Function0 {
   @Override
   public final Object invoke() {
      List crashFilters = CollectionsKt.listOf(new CrashFilter());
      // Reading these two shared singletons forces the events store and transport delegates to
      // initialise here if nothing has read them yet, so they must be buildable at this point.
      EventsStore eventsStore = AppServices.getEventsStore();
      PersistentTransport transport = (PersistentTransport)PersistentTransportLocator.transport.getValue();
      ErrorApi errorApi = new ErrorApi(eventsStore, transport);
      Recorder recorder = new Recorder(null);
      CrashDependencies dependencies = new CrashDependencies(crashFilters, errorApi, recorder);
      return new CrashDetectorServiceImpl(dependencies);
   }
}
