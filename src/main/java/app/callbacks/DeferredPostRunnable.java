/*
 * Runnable carrying a target, a payload and an int: id 0 hands all three to e2_2.a, while any
 * other id sends a session event to the playback event collector reached through a
 * SourceList.ForwardingListener target.
 */
package app.callbacks;

import android.util.Pair;

import com.inmobi.media.e2_2;
import com.inmobi.media.xi;

import analytics.PlaybackEventCollector;

import app.dispatch.MediaSourceSpec;

import source.SourceList;

public final class DeferredPostRunnable implements Runnable {
    public final int $id;
    public final Object target;
    public final Object payload;
    public final int value;

    public DeferredPostRunnable(Object target, int value, int id, Object payload) {
        this.$id = id;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.$id) {
            case 0:
                e2_2.a((e2_2) this.target, (xi) this.payload, this.value);
                return;
            default:
                PlaybackEventCollector collector = ((SourceList.ForwardingListener) this.target).outer.eventCollector;
                // In this branch the payload must be a Pair of an Integer and a
                // MediaSourceSpec.PeriodId; the int value becomes the third argument of
                // onSessionEvent.
                Pair pair = (Pair) this.payload;
                collector.onSessionEvent((Integer) pair.first, (MediaSourceSpec.PeriodId) pair.second, this.value);
                return;
        }
    }
}
