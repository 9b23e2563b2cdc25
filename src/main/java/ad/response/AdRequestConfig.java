/*
 * Immutable bundle of what an ad request carries: application context, ad unit id, timeout,
 * callback chain, event logger and reporter. AdReportDialog reads its eventLogger for the skip
 * callback and passes the whole object to each report action.
 */
package ad.response;

import android.content.Context;

import logging.EventLogger;

import metrics.Reporter;

public final class AdRequestConfig {
    public final Context appContext;
    public final String adUnitId;
    public final Reporter reporter;
    public final ChainedCallback callbacks;
    public final EventLogger eventLogger;
    public final int timeout;

    public AdRequestConfig(Context context, int timeout, ChainedCallback chainedCallback, String adUnitId, EventLogger eventLogger, Reporter reporter) {
        this.appContext = context;
        this.timeout = timeout;
        this.callbacks = chainedCallback;
        this.adUnitId = adUnitId;
        this.eventLogger = eventLogger;
        this.reporter = reporter;
    }
}
