/*
 * Immutable pair of an event key and the TrackTarget it refers to, stored as given.
 */
package app.playback;

public final class TrackRef {
    public final String eventKey;
    public final TrackTarget target;

    public TrackRef(String eventKey, TrackTarget normalized) {
        this.eventKey = eventKey;
        this.target = normalized;
    }
}
