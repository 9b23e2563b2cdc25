/*
 * Serves three roles through one target object. As a time listener it tracks code 14 through the
 * target Refreshable's pipeline and then reports a viewable impression. As a mapper it delegates
 * to a static helper on the native ad class. As a listener-list event it passes the
 * PasscodeTextWatcher target to each PlaybackListener's onPlayerError.
 */
package app.playback;

import adevents.AdEventPipeline;

import analytics.PlaybackListener;

import com.applovin.impl.j5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import app.ads.bidding.Refreshable;

import listeners.ListenerList;

import mapping.Mapper;

import media.PasscodeTextWatcher;

import tracking.TrackingEvent;
import tracking.TrackingEventType;

public final class ViewableHandler implements TimeListener, Mapper, ListenerList.Event {
    public final Object target;

    public ViewableHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onEvent(long elapsedMillis, TrackingEvent eventType) {
        Refreshable refreshable = (Refreshable) this.target;
        double progressRatio = refreshable.progressRatio;
        AdEventPipeline adEventPipeline = refreshable.eventPipeline;
        adEventPipeline.track(14, elapsedMillis, progressRatio, eventType, null);
        adEventPipeline.report(TrackingEventType.VIEWABLE_IMPRESSION);
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.y((AppLovinNativeAdImpl) this.target, (j5) obj);
    }

    /**
     * This runs once per listener in the list, and each receives the same target, which must be a
     * PasscodeTextWatcher for this role.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onPlayerError((PasscodeTextWatcher) this.target);
    }

    public ViewableHandler(PlaybackListener.EventInfo eventInfo, PasscodeTextWatcher error) {
        this.target = error;
    }
}
