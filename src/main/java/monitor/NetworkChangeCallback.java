/*
 * Listens for connectivity changes on behalf of a NetworkMonitor. When a network becomes
 * available, each listener in the monitor's event sink has both of its loaders notified, and a
 * task is posted to its main-thread poster. Each listener must be an AdComponent.
 */
package monitor;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import app.ads.bidding.AdComponent;
import app.events.EventSink;
import app.events.NetworkListener;
import app.logs.ErrorContext;
import app.logs.LogEntry;
import app.playback.MainThreadPoster;
import app.playback.PosterTask;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor owner;

    public NetworkChangeCallback(NetworkMonitor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkMonitor monitor = this.owner;
        try {
            // The listener list is cast to a CopyOnWriteArrayList, so the loop walks a snapshot.
            // Any exception, including a failed cast, stops the loop for the remaining listeners.
            for (NetworkListener listener : (CopyOnWriteArrayList<NetworkListener>) monitor.eventSink.listeners) {
                AdComponent component = (AdComponent) listener;
                component.primaryLoader.onNetworkAvailable();
                component.secondaryLoader.onNetworkAvailable();
                MainThreadPoster poster = component.poster;
                poster.handler.post(new PosterTask(poster));
            }
        } catch (Exception e) {
            ErrorContext errorLogger = monitor.errorLogger;
            // The failure becomes one log entry holding the exception text and its stack trace,
            // which is emitted through the monitor's error sink.
            String message = e + " - " + Log.getStackTraceString(e);
            LogEntry entry = new LogEntry(6, null, null, message);
            ((EventSink) errorLogger.sink).emit(entry);
        }
    }

}
