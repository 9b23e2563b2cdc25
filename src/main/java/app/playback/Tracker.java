/*
 * Timing state for one event and one listener. The time source, event, listener and tag are fixed,
 * while startTime, accumulatedTime, triggered and done are mutable and start at zero and false.
 * TrackerSet.resetPending clears triggered, and for some events accumulatedTime, on trackers not
 * yet done.
 */
package app.playback;

import clock.TimeSource;

import tracking.TrackingEvent;

public final class Tracker {
    public final TimeSource timeSource;
    public final TrackingEvent event;
    public final TimeListener listener;
    public final String tag;
    public long startTime;
    public long accumulatedTime;
    public boolean triggered;
    public boolean done;

    public Tracker(TimeSource source, TrackingEvent type, TimeListener listener, String tag) {
        this.timeSource = source;
        this.event = type;
        this.listener = listener;
        this.tag = tag;
        this.startTime = 0L;
        this.accumulatedTime = 0L;
        this.triggered = false;
        this.done = false;
    }
}
