/*
 * Serves four unrelated callback roles, each casting the single target to the type it needs. As a
 * time listener it reports an impression only when the target Refreshable is in state 1. As a
 * mapper it delegates to a static helper on the native ad class. As a network task it opens and
 * configures an HTTP connection for a request. As a continuation it wraps the target in a
 * completed Task. The target is fixed at construction, so calling a method meant for another role
 * fails with ClassCastException.
 */
package app.playback;

import adevents.AdError;
import adevents.AdErrorType;
import adevents.AdEventPipeline;
import adevents.SkipShownCallback;

import android.net.ConnectivityManager;
import android.net.Network;

import com.applovin.impl.j5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ads.bidding.Refreshable;

import headers.HeaderReader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import mapping.Mapper;

import org.chromium.net.impl.i_2;

import runnables.IndexedRunnable;

import tracking.TrackingEvent;

import transport.NetworkUnavailableException;
import transport.UploadBody;
import transport.UploadStartTask;

public final class ImpressionHandler implements TimeListener, SuccessContinuation, Mapper, org.chromium.net.impl.j_2.a_2 {
    public final Object target;

    public ImpressionHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onEvent(long elapsedMillis, TrackingEvent eventType) {
        Refreshable refreshable = (Refreshable) this.target;
        int state;
        // The state is read under stateLock to get a consistent value; the check below uses this
        // local copy, so a change made after the read is not seen.
        synchronized (refreshable.stateLock) {
            state = refreshable.state;
        }
        // Only state 1 continues; any other state is reported as an unexpected-state error and no
        // impression event is posted.
        if (state != 1) {
            AdErrorType errorType = AdErrorType.AD_CONTROLLER_UNEXPECTED_STATE_ON_IMPRESSION;
            // States 2 and 3 print as CLOSED and ERROR, and other values print as their number,
            // e.g. state 0 gives "CurrentState: 0".
            String message = "CurrentState: ".concat(state != 1 ? state != 2 ? state != 3 ? String.valueOf(state) : "ERROR" : "CLOSED" : "LOADED");
            refreshable.reportError(0, new AdError(errorType, message, null));
            return;
        }
        AdEventPipeline adEventPipeline = refreshable.eventPipeline;
        double progressRatio = refreshable.progressRatio;
        // Posting to the pipeline's handler runs the skip-shown callback on that handler's thread,
        // not on the listener's thread.
        adEventPipeline.handler.post(new SkipShownCallback(adEventPipeline, elapsedMillis, progressRatio, eventType));
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.x((AppLovinNativeAdImpl) this.target, (j5) obj);
    }

    @Override
    public void run() throws IOException {
        i_2 request = (i_2) this.target;
        // The whole body is skipped while the request's atomic state reads 8.
        if (request.f.get() != 8) {
            URL resolvedUrl = new URL(request.m);
            // Any previous connection is disconnected and cleared before a new one is opened, so q
            // never holds two connections.
            if (request.q != null) {
                request.q.disconnect();
                request.q = null;
            }
            // A network handle of -1 uses the default route through URL.openConnection; any other
            // handle must match an available network, or the run fails with
            // NetworkUnavailableException.
            if (request.v != -1L) {
                // Bind the connection to the network whose handle was requested
                Network[] availableNetworks = ((ConnectivityManager) request.s.g.getSystemService("connectivity")).getAllNetworks();
                Network targetNetwork = null;
                for (Network network : availableNetworks) {
                    if (network.getNetworkHandle() == request.v) {
                        targetNetwork = network;
                        break;
                    }
                }
                if (targetNetwork != null) {
                    request.q = (HttpURLConnection) targetNetwork.openConnection(resolvedUrl);
                } else {
                    throw new NetworkUnavailableException();
                }
            } else {
                request.q = (HttpURLConnection) resolvedUrl.openConnection();
            }
            // Redirects are not followed automatically, so each redirect response reaches the
            // request's own handling.
            request.q.setInstanceFollowRedirects(false);
            // A User-Agent already in the header map wins; the default from c is added only when
            // none is present.
            if (!request.d.containsKey("User-Agent")) {
                request.d.put("User-Agent", request.c);
            }
            // Headers are applied after the User-Agent default is inserted, so that default is
            // sent too.
            for (Map.Entry header : (Set<Map.Entry>) request.d.entrySet()) {
                request.q.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            request.q.setRequestMethod(request.i);
            UploadBody body = request.j;
            // With a body, the uploader takes over the connection and the method returns before
            // the direct connect path.
            if (body != null) {
                i_2.c_2 uploader = request.new c_2(request.k, request.b_4, request.q, body);
                request.r = uploader;
                uploader.b(new UploadStartTask(uploader, request.e.size() == 1), "start");
                return;
            }
            // connect() sits between two assignments to l, so an exception from connect leaves l
            // at 10.
            request.l = 10;
            request.q.connect();
            request.l = 13;
            HeaderReader headerReader = new HeaderReader(request);
            // Header reading is scheduled under the name fireGetHeaders instead of running inline.
            request.d("fireGetHeaders", new IndexedRunnable(1, request, headerReader));
        }
    }

    @Override
    public Task then(Object obj) {
        // The continuation's input is ignored; the returned Task is already complete and holds the
        // target.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }
}
