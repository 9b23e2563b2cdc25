/*
 * The single target field holds either a list of playback Trackers or a billing proxy activity,
 * depending on the constructor used. The ad constructor builds an impression tracker, a viewable
 * tracker and one progress tracker per distinct event, all tied to the same Refreshable and ad
 * unit; resetPending later re-arms eligible trackers in that list. onResult needs the activity
 * form: it forwards the response code read from the result intent to the activity's
 * ResultReceiver, logs unsuccessful outcomes and finishes the activity.
 */
package app.playback;

import ad.response.AdResponse;

import android.content.Intent;
import android.os.ResultReceiver;

import clock.TimeSource;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

import app.ads.bidding.Refreshable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import results.ActivityResultData;
import results.ResultCallback;

import tracking.ExtensionTracker;
import tracking.TrackingEntry;
import tracking.TrackingEvent;

public final class TrackerSet implements ResultCallback {
    public final Object target;

    /**
     * impressionTracker and viewableTracker are used without null checks, so adData must supply
     * both.
     */
    public TrackerSet(AdResponse adData, TimeSource timeSource, Refreshable refreshable) {
        ArrayList arrayList = new ArrayList();
        TrackingEntry impressionTracker = adData.impressionTracker;
        ImpressionHandler impressionHandler = new ImpressionHandler(refreshable);
        TrackingEvent impressionEvent = impressionTracker.event;
        String adUnit = adData.adUnit;
        arrayList.add(new Tracker(timeSource, impressionEvent, impressionHandler, adUnit));
        TrackingEntry viewableTracker = adData.viewableTracker;
        ViewableHandler viewableHandler = new ViewableHandler(refreshable);
        arrayList.add(new Tracker(timeSource, viewableTracker.event, viewableHandler, adUnit));
        // Events from trackers and extensions are gathered in one set, so an event referenced by
        // both still gets a single progress tracker.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        List<TrackingEntry> list = adData.trackers;
        if (list != null) {
            for (TrackingEntry entry : list) {
                TrackingEvent event = entry.event;
                if (event != null) {
                    hashSet2.add(event);
                }
            }
        }
        Iterator<ExtensionTracker> it = adData.extensions.iterator();
        while (it.hasNext()) {
            TrackingEvent event = it.next().event;
            if (event != null) {
                hashSet2.add(event);
            }
        }
        hashSet.addAll(hashSet2);
        // One progress tracker per distinct event referenced by trackers or extensions
        Iterator eventIt = hashSet.iterator();
        while (eventIt.hasNext()) {
            TrackingEvent event = (TrackingEvent) eventIt.next();
            // HashSet order is unspecified, so the progress trackers after the first two come in
            // no fixed order.
            arrayList.add(new Tracker(timeSource, event, new ProgressHandler(refreshable), adUnit));
        }
        this.target = arrayList;
    }

    /**
     * onResult casts target to the activity, so calling it on the tracker-list form throws
     * ClassCastException.
     */
    @Override
    public void onResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent intent = result.data;
        int code = zzc.zzi(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.F;
        if (resultReceiver != null) {
            // The receiver gets the response code read from the intent, with the intent's extras,
            // or null extras when the intent is null.
            resultReceiver.send(code, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.resultCode;
        // Logs unless the activity returned RESULT_OK (-1) and the response code is 0; e.g.
        // resultCode 0 with code 0 is still logged.
        if (!(resultCode == -1 && code == 0)) {
            zzc.zzo("ProxyBillingActivityV2", "Subscription management action finished with resultCode: " + resultCode + " and billing's responseCode: " + code);
        }
        // finish() runs on every path, including when no ResultReceiver was set.
        proxyBillingActivityV2.finish();
    }

    public TrackerSet(ProxyBillingActivityV2 proxyBillingActivityV2) {
        this.target = proxyBillingActivityV2;
    }

    /**
     * Trackers already done are skipped. A triggered tracker whose event has type 1 is marked
     * untriggered, and when the subtype is 2 its accumulatedTime also restarts at zero. target is
     * cast to a list, so this needs the tracker-list form.
     */
    public void resetPending() {
        for (Tracker tracker : (ArrayList<Tracker>) this.target) {
            if (!tracker.done) {
                TrackingEvent event = tracker.event;
                if (event.type == 1 && tracker.triggered) {
                    if (event.subtype == 2) {
                        tracker.accumulatedTime = 0;
                    }
                    tracker.triggered = false;
                }
            }
        }
    }
}
