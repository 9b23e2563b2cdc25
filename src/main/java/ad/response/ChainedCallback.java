/*
 * A ResultObserver that splits one subscription's events between two objects. The subscription
 * handle is attached to source, which must be a ResumeStage.ResumeObserver. Success and error
 * results are forwarded to callback, which must itself be a ResultObserver. Both casts happen when
 * the event arrives, so a wrongly typed argument fails with ClassCastException only then, not at
 * construction.
 */
package ad.response;

import disposable.SubscriptionHandle;

import disposal.HandleHelper;

import pipelines.ResumeStage;

import reactive.ResultObserver;

public final class ChainedCallback implements ResultObserver {
    public final Object callback;
    public final Object source;

    public ChainedCallback(Object source, Object callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(SubscriptionHandle handle) {
        HandleHelper.attach((ResumeStage.ResumeObserver) this.source, handle);
    }

    @Override
    public final void onError(Throwable error) {
        ((ResultObserver) this.callback).onError(error);
    }

    @Override
    public final void onSuccess(Object value) {
        ((ResultObserver) this.callback).onSuccess(value);
    }
}
