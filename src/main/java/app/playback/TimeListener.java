/*
 * Callback for a timed tracking event, given the elapsed time in milliseconds and the event that
 * fired.
 */
package app.playback;

import tracking.TrackingEvent;

public interface TimeListener {
    void onEvent(long timeMs, TrackingEvent type);
}
