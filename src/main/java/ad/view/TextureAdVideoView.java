/*
 * Concrete ad video view that plays one creative on a TextureView through a PlayerController. The
 * constructor builds a VideoOverlay and a PlaybackItem whose source is either the creative key's
 * URL or the cached creative file, chosen by the config mode, and wraps both in an
 * ExoPlayerAdapter. Playback commands are never run inline; each is posted as an action object
 * onto the controller's handler. updateState is driven from outside with a PlayerState. It syncs
 * mute, feeds the current position to the ad's trackers and progress tracker, and copies the state
 * text into the optional top and bottom labels.
 */
package ad.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

import media.ItemMetadata;
import media.PlaybackItem;

import video.PositionProvider;

import config.AdConfig;

import app.playback.Tracker;
import app.playback.TimeListener;
import app.playback.TrackerSet;

import state.PlayerState;

import flags.PlayerFlags;

import creative.CreativeEntry;

import collection.FixedList;

import event.EventDispatcher;

import app.overlay.ProgressState;
import progress.ProgressTracker;

import app.ads.bidding.Refreshable;

import callback.PlaybackCallback;

import ad.response.AdResponse;
import ad.response.CreativeKey;
import ad.response.Expiry;
import ad.response.OutlinedTextView;

import playback.ExoPlayerAdapter;
import playback.MuteAction;
import playback.PauseAction;
import playback.PlayAction;
import playback.PlayerController;
import playback.SetPausedAction;
import playback.StopAction;
import playback.UnmuteAction;

import trigger.TrackingCondition;

import app.storage.AtomicWriteTarget;
import storage.CacheDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class TextureAdVideoView extends AbstractAdVideoView implements PlaybackCallback {
    public final PlayerController playerController;

    /**
     * Monitor held by toggleMute while it flips muted.
     */
    public final Object lock = new Object();
    /**
     * Starts true; setPaused stores its argument here and drops any call that repeats the stored
     * value.
     */
    public boolean playing = true;
    public boolean muted = false;
    /**
     * Numeric player state. The constructor and stop set 2, updateState acts on 3 and 4, isEnded
     * treats 5 as finished, and stop is ignored in states 1 and 2.
     */
    public int playbackState;
    /**
     * Created only when the response's adId has kind 2; otherwise both stay null and updateState
     * skips them.
     */
    public OutlinedTextView topText;
    public OutlinedTextView bottomText;

    public TextureAdVideoView(Context context, AdConfig adConfig, Refreshable adData, EventDispatcher eventDispatcher) {
        super(context, adConfig, adData, eventDispatcher);
        System.identityHashCode(this);
        AdContainer container = this.container;
        // Get a video asset and show the video when ready.
        AdResponse response = adConfig.response;
        CreativeKey creativeKey = response.price;
        // Looked up with the same key as the URL, but only the cached-file branch dereferences it.
        CreativeEntry creativeEntry = (CreativeEntry) adConfig.registry.entries.get(creativeKey);
        TextureView tv = new TextureView(context);
        // The overlay receives response.tracking as its CreativeKey, so it adds a companion view
        // only when tracking is non-null.
        VideoOverlay videoOverlay = new VideoOverlay(
                context, this, container, adConfig.viewFactory, response.tracking, tv, eventDispatcher);
        // Mode ordinal 1 streams from creativeKey.url, ordinal 2 plays the file in the cache
        // directory, and any other ordinal throws before a player exists.
        switch (adConfig.mode.ordinal()) {
            case 1: {
                String url = creativeKey.url;
                // A null URL yields a PlaybackItem with null SourceInfo here rather than an
                // exception.
                Uri uri = url != null ? Uri.parse(url) : null;
                PlaybackItem.ClipSettings.Builder clipBuilder = new PlaybackItem.ClipSettings.Builder();
                PlaybackItem.LiveSettings.Builder liveBuilder = new PlaybackItem.LiveSettings.Builder();
                PlaybackItem.SourceInfo sourceInfo = uri != null
                        ? new PlaybackItem.SourceInfo(uri, null, null, Collections.EMPTY_LIST, null, FixedList.EMPTY, -9223372036854775807L)
                        : null;
                // Empty media id, default clip and live settings, and empty metadata and request
                // info; only the source differs between the two branches.
                PlaybackItem mediaItem = new PlaybackItem("", new PlaybackItem.ClipBounds(clipBuilder), sourceInfo,
                        new PlaybackItem.LiveSettings(liveBuilder), ItemMetadata.EMPTY, PlaybackItem.RequestInfo.EMPTY);
                Expiry expiry = response.lifetime;
                ExoPlayerAdapter adapter = new ExoPlayerAdapter(context, tv, videoOverlay, mediaItem, expiry);
                playerController = new PlayerController(adapter, this);
                break;
            }
            case 2: {
                AtomicWriteTarget storage = creativeEntry.storage;
                CacheDirectory cacheDir = storage.directory;
                // The cache root and file name are joined, e.g. root /data/cache with file ad.mp4
                // gives /data/cache/ad.mp4, which is parsed below as a Uri without a scheme.
                String creativePath = new File(cacheDir.root, storage.fileName).getAbsolutePath();
                PlaybackItem.ClipSettings.Builder clipBuilder = new PlaybackItem.ClipSettings.Builder();
                PlaybackItem.LiveSettings.Builder liveBuilder = new PlaybackItem.LiveSettings.Builder();
                Uri uri = creativePath != null ? Uri.parse(creativePath) : null;
                PlaybackItem.SourceInfo sourceInfo = uri != null
                        ? new PlaybackItem.SourceInfo(uri, null, null, Collections.EMPTY_LIST, null, FixedList.EMPTY, -9223372036854775807L)
                        : null;
                PlaybackItem mediaItem = new PlaybackItem("", new PlaybackItem.ClipBounds(clipBuilder), sourceInfo,
                        new PlaybackItem.LiveSettings(liveBuilder), ItemMetadata.EMPTY, PlaybackItem.RequestInfo.EMPTY);
                Expiry expiry = response.lifetime;
                ExoPlayerAdapter adapter = new ExoPlayerAdapter(context, tv, videoOverlay, mediaItem, expiry);
                playerController = new PlayerController(adapter, this);
                break;
            }
            default:
                throw new RuntimeException("Unreachable only for compiler.");
        }
        // Starting in state 2 means a stop call made before any other state change does nothing.
        playbackState = 2;
        if (response.adId != null) {
            // The labels are added after the container from the base constructor, so they draw
            // above the video.
            if (response.adId.kind == 2) {
                Context iContext = getContext();
                // Create the top-centered text view
                topText = new OutlinedTextView(iContext);
                LayoutParams iParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                iParams.gravity = Gravity.TOP;
                topText.setLayoutParams(iParams);
                topText.setGravity(Gravity.CENTER);
                topText.setTextColor(Color.BLACK);
                // Text size scales uniformly to fit each label rather than staying fixed.
                topText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                addView(topText);
                bottomText = new OutlinedTextView(getContext());
                LayoutParams iParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                iParams2.gravity = Gravity.BOTTOM;
                bottomText.setLayoutParams(iParams2);
                bottomText.setGravity(Gravity.CENTER);
                bottomText.setTextColor(Color.BLACK);
                bottomText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                addView(bottomText);
            }
        }
    }

    @Override
    public final void updateState(PlayerState state) {
        // Mute sync: when CREATE_ACTION is set and muted is false, state 4 posts MuteAction; in
        // every other combination, state 3 posts UnmuteAction. Any other state posts nothing.
        boolean createActionWasCalled = state.hasFlag(PlayerFlags.CREATE_ACTION);
        boolean toggleMuteStateNow = (createActionWasCalled && !this.muted);
        PlayerController controller = playerController;
        if (!toggleMuteStateNow && playbackState == 3) {
            ((Handler) controller.handler).post(new UnmuteAction(controller, 0));
        } else if (toggleMuteStateNow && playbackState == 4) {
            ((Handler) controller.handler).post(new MuteAction(controller, 0));
        }
        if (playbackState == 3) {
            // The position is read once, so every tracker and the progress state see the same time
            // in this update.
            int currentPositionMs = getCurrentPositionMs();
            TrackerSet t = adData.trackerSet;
            long time = currentPositionMs;
            // Trackers flagged paused are skipped, so each one fires at most once until something
            // clears that flag.
            for (Tracker tracker : (ArrayList<Tracker>) t.trackers) {
                if (tracker.paused) {
                    continue;
                }
                TrackingCondition key = tracker.key;
                // Only type 1 conditions are handled; trackers of other types are left untouched.
                if (key.type == 1) {
                    TimeListener listener = tracker.listener;
                    if (key.kind == 3) {
                        // Kind 3 compares the absolute position, e.g. a threshold of 5000 fires at
                        // the first update at or past 5000 ms and passes that position.
                        if (time >= key.threshold) {
                            tracker.paused = true;
                            listener.onEvent(time, key);
                        }
                    } else {
                        // Other kinds add up the time between updates, e.g. updates at 1000, 1250
                        // and 1500 ms add 250 twice for 500. A backward jump from 1500 to 200 adds
                        // nothing and only moves lastTime to 200.
                        if (tracker.active) {
                            long lastTime = tracker.lastTime;
                            if (time >= lastTime) {
                                tracker.accumulated += time - lastTime;
                            } else {
                                tracker.active = true;
                            }
                        } else {
                            // Initialize the state
                            tracker.active = true;
                        }

                        long accumulated = tracker.accumulated;
                        // The event reports the accumulated total rather than the position, e.g. a
                        // threshold of 2000 fires once 2000 or more ms have been summed.
                        if (accumulated >= key.threshold) {
                            tracker.paused = true;
                            listener.onEvent(accumulated, key);
                        }
                        tracker.lastTime = time;
                    }
                }
            }
            ProgressTracker progressTracker = adData.progressTracker;
            ProgressState ps = (ProgressState) progressTracker.state;
            // Keeps the completed, total, paused and muted values and replaces only the position.
            progressTracker.update(ProgressState.
                    of(ps.completed, currentPositionMs, ps.total, ps.paused, ps.muted));
        }
        // Both labels get the same state text on every update, whatever the playbackState.
        if (topText != null) {
            topText.setText(state.text());
        }
        if (bottomText != null) {
            bottomText.setText(state.text());
        }
    }

    @Override
    public int getCurrentPositionMs() {
        // The controller's player is cast to PositionProvider for the read; no handler post is
        // involved, so the value comes back at once.
        return ((PositionProvider) playerController.player).getPositionMs();
    }

    @Override
    public final void setPaused(boolean paused) {
        // E.g. two calls to setPaused(true) in a row post only one SetPausedAction.
        if (this.playing == paused) {
            return;
        }
        this.playing = paused;
        PlayerController controller = playerController;
        ((Handler) controller.handler).post(new SetPausedAction(controller, paused));
    }

    @Override
    public final boolean isEnded() {
        return playbackState == 5;
    }

    @Override
    public final void play() {
        PlayerController controller = playerController;
        ((Handler) controller.handler).post(new PlayAction(controller, 0));
    }

    @Override
    public final void pause() {
        PlayerController controller = playerController;
        ((Handler) controller.handler).post(new PauseAction(controller, 0));
    }

    @Override
    public final void stop() {
        // After stop runs, the state is 2, so a second stop is ignored until the state changes
        // again.
        if (playbackState != 1 && playbackState != 2) {
            playbackState = 2;
            muted = false;
            // muted is cleared before the stop is posted, so the next updateState treats the
            // player as unmuted.
            PlayerController controller = playerController;
            ((Handler) controller.handler).post(new StopAction(controller, 0));
        }
    }

    @Override
    public final void toggleMute() {
        synchronized (lock) {
            // Only the local flag changes; the player itself is muted or unmuted later by
            // updateState, when it sees state 3 or 4.
            muted = !muted;
        }
    }

}
