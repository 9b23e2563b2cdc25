/*
 * Holds the application context, the ConnectivityManager looked up from it, an error logger, and
 * an event sink whose listeners NetworkChangeCallback notifies.
 */
package monitor;

import android.content.Context;
import android.net.ConnectivityManager;

import app.events.EventSink;
import app.logs.ErrorContext;

public final class NetworkMonitor {

    public final Context appContext;
    public final ConnectivityManager connectivityManager;
    public final ErrorContext errorLogger;
    public final EventSink eventSink;

    public NetworkMonitor(Context appContext, ErrorContext errorLogger, EventSink eventSink) {
        super();
        this.appContext = appContext;
        this.connectivityManager = (ConnectivityManager)appContext.getSystemService("connectivity");
        this.errorLogger = errorLogger;
        this.eventSink = eventSink;
    }

}
