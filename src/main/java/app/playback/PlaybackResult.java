/*
 * Immutable outcome of one playback attempt: the ad response, its source handle, an error, the
 * callback to notify, the start time, an end time and the player type, all set once in the
 * constructor.
 */
package app.playback;

import adevents.AdError;

import ad.response.AdResponse;

import callbacks.PlaybackCallback;

import source.SourceHandle;

public final class PlaybackResult {
    public final AdResponse adResponse;
    public final SourceHandle handle;
    public final AdError error;
    public final PlaybackCallback callback;
    public final long startTime;
    /**
     * endTime is a boxed Long, so unlike the primitive startTime it can be null.
     */
    public final Long endTime;
    public final PlayerType playerType;

    public PlaybackResult(AdResponse adResponse, SourceHandle handle, AdError error, PlaybackCallback callback, long startTime, Long endTime, PlayerType playerType) {
        this.adResponse = adResponse;
        this.handle = handle;
        this.error = error;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playerType = playerType;
    }

}
