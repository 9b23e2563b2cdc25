/*
 * Observer wrapper that forwards a change to the wrapped observer only when it atomically clears
 * the live event's pending flag, so each pending value is delivered once.
 */
package analytics;

import androidx.lifecycle.Observer;

public final class OnceObserver<T> implements Observer<T> {
    public final SingleLiveEvent liveEvent;
    public final Object observer;

    public OnceObserver(SingleLiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        if (this.liveEvent.getPending().compareAndSet(true, false)) {
            ((Observer) this.observer).onChanged(t);
        }
    }
}
