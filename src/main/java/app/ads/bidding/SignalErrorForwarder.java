/*
 * Forwards an RTB load error to the main thread by posting a CallbackRunnable built from the
 * manager, listener, error, response and the request's slot. The slot is read from the request
 * when the error arrives, not when the forwarder is created.
 */
package app.ads.bidding;

import ad.response.AdResponse;

import core.LoadError;

import dispatch.CallbackRunnable;

import rtb.LoadErrorCallback;
import rtb.SignalRequest;

public final class SignalErrorForwarder implements LoadErrorCallback {
    public final AdManager adManager;
    public final AdResponse signalCallback;
    public final SignalRequest request;
    public final AdListener listener;

    public SignalErrorForwarder(AdManager adManager, AdResponse signalCallback, SignalRequest request, AdListener listener) {
        this.adManager = adManager;
        this.signalCallback = signalCallback;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void postError(LoadError error) {
        AdManager adManager = this.adManager;
        adManager.handler.post(new CallbackRunnable(adManager, this.listener, error, this.signalCallback, this.request.slot, 1));
    }
}
