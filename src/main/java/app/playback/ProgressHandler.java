/*
 * Serves three roles through one target object, picked by the interface method called. As a time
 * listener it forwards a playback event to the target Refreshable's pipeline. It first tracks the
 * first tracking entry registered for the event with that entry's code. It then turns every
 * extension registered for the event into a report for every observer, queues it and wakes the
 * dispatcher's workers. It also delegates a mapping call to a static helper on the native ad
 * class, and stores a deferred value into a ValueHolder.
 */
package app.playback;

import adevents.AdEventObserver;
import adevents.AdEventPipeline;

import ad.response.AdResponse;

import com.applovin.impl.j5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import app.ads.bidding.Refreshable;

import deferred.Deferred;
import deferred.ValueProvider;

import errors.ErrorContext;

import holder.ValueHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mapping.Mapper;

import reporting.ExtensionReport;
import reporting.QueuedReport;
import reporting.ReportDispatcher;
import reporting.ReportQueue;
import reporting.ReportWorker;
import reporting.ReportWorkerTask;

import session.SessionContext;

import tracking.ExtensionTracker;
import tracking.TrackingEntry;
import tracking.TrackingEvent;

public final class ProgressHandler implements TimeListener, Mapper, Deferred.Handler {
    public final Object target;

    public ProgressHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onEvent(long elapsedMillis, TrackingEvent eventType) {
        TrackingEntry matched;
        Refreshable refreshable = (Refreshable) this.target;
        double progressRatio = refreshable.progressRatio;
        AdEventPipeline adEventPipeline = refreshable.eventPipeline;
        // trackers may be null, in which case nothing is tracked; extensions is iterated below
        // without a null check, so it must be non-null.
        List<TrackingEntry> list = adEventPipeline.adData.response.trackers;
        TrackingEntry candidate = null;
        // First tracking entry registered for this event, if any
        if (list != null) {
            Iterator<TrackingEntry> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    candidate = it.next();
                    if (eventType.equals(candidate.event)) {
                        break;
                    }
                } else {
                    // Running out of entries resets candidate to null, so the last non-matching
                    // entry is not tracked.
                    candidate = null;
                    break;
                }
            }
            matched = candidate;
        } else {
            matched = null;
        }
        if (matched != null) {
            // Only the first match is used, so two entries for the same event still produce one
            // track call.
            adEventPipeline.track(matched.eventCode, elapsedMillis, progressRatio, eventType, null);
        }
        AdResponse adData2 = adEventPipeline.adData.response;
        // Matching extensions are collected first and each is then reported to every observer, so
        // 2 matches and 3 observers queue 6 reports.
        ArrayList arrayList = new ArrayList<>();
        for (ExtensionTracker extension : (ArrayList<ExtensionTracker>) adData2.extensions) {
            if (eventType.equals(extension.event)) {
                arrayList.add(extension);
            }
        }
        Iterator<ExtensionTracker> extensionIt = arrayList.iterator();
        while (extensionIt.hasNext()) {
            ExtensionTracker extension = extensionIt.next();
            String key = extension.key;
            // observers is a CopyOnWriteArrayList, so iteration works on a snapshot and is not
            // disturbed by observers being added or removed meanwhile.
            Iterator observerIt = ((CopyOnWriteArrayList) adEventPipeline.observerRegistry.observers).iterator();
            while (observerIt.hasNext()) {
                AdEventObserver observer = (AdEventObserver) observerIt.next();
                ReportDispatcher dispatcher = observer.dispatcher;
                SessionContext sessionContext = observer.sessionContext;
                String value = extension.value;
                ExtensionReport report = new ExtensionReport(key, value, sessionContext);
                ReportQueue queue = dispatcher.queue;
                ErrorContext errorContext = queue.errorContext;
                // Every queued report is followed by a post to each worker's handler, so workers
                // are woken once per report, not once per event.
                queue.enqueue(new QueuedReport(report, errorContext));
                for (ReportWorker worker : (ArrayList<ReportWorker>) dispatcher.workers) {
                    worker.handler.post(new ReportWorkerTask(worker));
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.A((AppLovinNativeAdImpl) this.target, (j5) obj);
    }

    /**
     * handle stores the provider's value into the ValueHolder target, replacing whatever it held
     * before.
     */
    @Override
    public void handle(ValueProvider provider) {
        ((ValueHolder) this.target).value = provider.get();
    }
}
