/*
 * Handles a signal-collection error by posting a SignalErrorTask to the manager's main-looper
 * handler. It passes the same manager, callback, error and slot arguments that SignalCollector
 * uses when its JSON build fails. Nothing runs on the calling thread beyond creating and posting
 * the task.
 */
package app.ads.bidding;

import android.os.Handler;

import com.google.ads.mediation.line.LineMediationAdapter$collectSignals$1;

import core.LoadError;

import rtb.SignalErrorCallback;
import rtb.SlotInfo;

public final class SignalErrorHandler implements SignalErrorCallback {
    public final AdManager adManager;
    public final SlotInfo request;
    public final LineMediationAdapter$collectSignals$1 callback;

    public SignalErrorHandler(AdManager adManager, SlotInfo request, LineMediationAdapter$collectSignals$1 collectSignalCallback) {
        this.adManager = adManager;
        this.request = request;
        this.callback = collectSignalCallback;
    }

    @Override
    public void onSignalError(LoadError error) {
        AdManager adManager = this.adManager;
        LineMediationAdapter$collectSignals$1 callback = this.callback;
        SlotInfo request = this.request;
        Runnable errorTask = new SignalErrorTask(adManager, callback, error, request);

        Handler handler = adManager.handler;
        handler.post(errorTask);
    }
}
