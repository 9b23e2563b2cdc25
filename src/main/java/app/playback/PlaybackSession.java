/*
 * Captures an ad source's state when a session starts. The constructor copies the source's
 * response, options, handle, index, player type and timestamp, then adds the caller's mode,
 * callback, start time and ratio. extras, trackingEvent and marked are the only mutable fields and
 * start as null, null and false for later code to set.
 */
package app.playback;

import ad.response.AdResponse;

import callbacks.PlaybackCallback;

import java.util.HashMap;

import options.SourceOptions;

import source.AdSource;
import source.SourceConfig;
import source.SourceHandle;

import tracking.TrackingEvent;

public final class PlaybackSession {
    public final SourceOptions options;
    public final SourceHandle handle;
    public final int sourceIndex;
    public final AdResponse adResponse;
    public final int mode;
    public final PlaybackCallback callback;
    public final PlayerType playerType;
    public final long startTime;
    public final long sourceTimestamp;
    public final double ratio;
    public HashMap extras;
    public TrackingEvent trackingEvent;
    public boolean marked;

    public PlaybackSession(AdSource source, int mode, PlaybackCallback callback, long startTime, double ratio) {
        AdResponse adResponse = source.adResponse;
        SourceConfig config = source.config;
        SourceOptions sourceOptions = config.options;
        SourceHandle sourceHandle = config.handle;
        int index = source.index;
        PlayerType playerType = source.playerType;
        long timestamp;
        // Only timestamp is read while holding the source's monitor; the fields above are read
        // without locking.
        synchronized (source) {
            timestamp = source.timestamp;
        }
        this.options = sourceOptions;
        this.handle = sourceHandle;
        this.sourceIndex = index;
        this.adResponse = adResponse;
        this.mode = mode;
        this.callback = callback;
        this.playerType = playerType;
        this.startTime = startTime;
        this.sourceTimestamp = timestamp;
        this.ratio = ratio;
    }
}
