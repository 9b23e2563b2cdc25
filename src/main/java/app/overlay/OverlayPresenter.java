/*
 * Presents a clickable overlay on an ad video. The constructor puts its own FrameLayout into the
 * root view, and addButtonViews fills it with one text label or creative view placed by the
 * placement's size and position. The listener callbacks forward to the OverlayHolder's
 * Refreshable: events are reported with the video's current position, onShow stops the video and
 * posts its position and volume, and onHide and onClick restart it. Each of these three acts only
 * while the holder is not finished and a skip is pending. views tracks what was added, so the next
 * layout removes it first.
 */
package app.overlay;

import ads.AdData;
import controller.OverlayHolder;
import ad.response.CreativeKey;
import drawables.DrawableLoader;
import errors.ErrorEvent;
import events.EventSink;
import host.PlayerHost;
import host.PositionUpdate;
import host.PurchaseLambda;
import host.TrackingEvent;
import model.OverlayItem;
import model.OverlaySize;
import placement.Placement;
import playback.ActionType;
import app.ads.bidding.Refreshable;
import settings.AdConfig;
import style.TextStyle;
import ui.ViewUtils;
import ad.view.AbstractAdVideoView;
import video.AdRootView;
import video.SkipShownCallback;
import views.ViewFactory;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;

public final class OverlayPresenter implements OverlayListener {

    static {
        OverlayPresenter.class.toString();
    }

    public final FrameLayout container;
    public final Activity activity;
    public final PlayerHost player;
    public final EventSink eventSink;
    public final ViewFactory viewFactory;
    public final OverlayHolder controller;
    public final ConfigHolder config;
    /**
     * Views that addButtonViews placed in container; they are detached and cleared at the start of
     * each rebuild.
     */
    public final HashSet<View> views;
    public ImageView imageView;
    public final SkipShownCallback skipShownCallback;

    /**
     * The presenter's container is added to the root first, and the optional background layer is
     * then inserted beneath it. That layer is non-clickable and non-focusable, so it does not take
     * the touches meant for the overlay views. It is added only when DrawableLoader returns a
     * drawable.
     */
    public OverlayPresenter(AdRootView container, Activity activity, PlayerHost player, EventSink eventSink, AbstractAdVideoView videoView, AdData adData, ConfigHolder configHolder, OverlayHolder controller, AdConfig skipShownConfig, ViewTracker skipOverlayTracker) {
        this.views = new HashSet();
        this.container = new FrameLayout(activity);
        this.activity = activity;
        this.config = configHolder;
        this.player = player;
        this.controller = controller;
        this.skipShownCallback = new SkipShownCallback(activity, eventSink, videoView, this, adData, null, skipShownConfig, configHolder.skipSettings, skipOverlayTracker);
        this.imageView = new ImageView(this.activity);
        this.viewFactory = adData.viewFactory;
        this.eventSink = eventSink;
        container.addView(this.container);
        BitmapDrawable load = DrawableLoader.load(adData.background, activity.getResources(), eventSink);
        if (load != null) {
            FrameLayout frameLayout = new FrameLayout(this.activity);
            frameLayout.setClickable(false);
            frameLayout.setFocusable(false);
            frameLayout.setBackground(load);
            container.addView(frameLayout, container.indexOfChild(this.container));
        }
    }

    @Override
    public final void onEvent(TrackingEvent event) {
        Refreshable refreshable = this.controller.refreshable;
        // The position is read from the refreshable's own video view when the event arrives, so
        // each report carries the playback position at that moment.
        refreshable.reportEvent(refreshable.videoView.getCurrentPositionMs(), event);
    }

    @Override
    public final void onAction() {
        this.controller.refreshable.performAction();
    }

    // Replaces the overlay views with a text label or creative view sized from the given base size.
    public final void addButtonViews(int orientationBasedSize) {
        View imageView;
        // Previous views are detached before rebuilding, so repeated calls do not stack overlays
        // on top of each other.
        Iterator<View> it = this.views.iterator();
        while (it.hasNext()) {
            ViewUtils.detach(it.next());
        }
        this.views.clear();
        Placement placement = this.config.ads;
        // Without a placement the old views are still removed, leaving the container empty.
        if (placement != null) {
            OverlayItem overlayItem = (OverlayItem) placement.item;
            int typeOf = ActionType.typeOf(overlayItem.kind);
            Activity activity = this.activity;
            // typeOf maps the item kind to 0 for a text label and 1 for a creative view. Any other
            // result, or a missing text style or creative, yields no view and nothing is added.
            switch (typeOf) {
                case 0:
                    TextStyle text = overlayItem.text;
                    if (text != null) {
                        TextView textView = new TextView(activity);
                        textView.setText((String) text.label);
                        textView.setTextColor(ViewUtils.parseColor((String) text.textColor));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(ViewUtils.parseColor((String) text.backgroundColor));
                        // The label gets a rounded background with a 5 px corner radius and a 1 px
                        // border in the text color; gravity 17 is Gravity.CENTER, which centers
                        // the text.
                        float f = 5;
                        gradientDrawable.setCornerRadius(f);
                        gradientDrawable.setStroke((int) 1, ViewUtils.parseColor((String) text.textColor));
                        textView.setBackground(gradientDrawable);
                        textView.setGravity(17);
                        imageView = textView;
                    } else {
                        imageView = null;
                    }
                    break;
                case 1:
                    CreativeKey creativeKey = overlayItem.creative;
                    if (creativeKey != null) {
                        imageView = this.viewFactory.create(activity, creativeKey);
                    } else {
                        imageView = null;
                    }
                    break;
                default:
                    imageView = null;
                    break;
            }
            if (imageView != null) {
                imageView.setOnClickListener(new OverlayClickListener(this, 0));
                // Configuration orientation 1 is portrait; any other value uses the landscape
                // ratios.
                Configuration configuration = this.player.context.getResources().getConfiguration();
                OverlaySize overlaySize = (OverlaySize) placement.size;
                FrameLayout.LayoutParams layoutParams;
                // Height is derived from the already truncated width.
                if (configuration.orientation == 1) {
                    // Example: a base size of 1080 with a width ratio of 0.25 gives a width of
                    // 270, and an aspect ratio of 0.5 then gives a height of 135.
                    int width = (int) (orientationBasedSize * overlaySize.portraitWidthRatio);
                    layoutParams = new FrameLayout.LayoutParams(width, (int) (width * overlaySize.portraitAspectRatio));
                } else {
                    int width = (int) (orientationBasedSize * overlaySize.landscapeWidthRatio);
                    layoutParams = new FrameLayout.LayoutParams(width, (int) (width * overlaySize.landscapeAspectRatio));
                }
                // Positions 1 to 9 map to Android Gravity values: top-left (51), top-right (53),
                // bottom-left (83), bottom-right (85), top-center (49), center-left (19), center
                // (17), center-right (21) and bottom-center (81). Any other value keeps the
                // LayoutParams' default gravity.
                int typeOf2 = ActionType.typeOf(placement.position);
                switch (typeOf2) {
                    case 1:
                        layoutParams.gravity = 51;
                        break;
                    case 2:
                        layoutParams.gravity = 53;
                        break;
                    case 3:
                        layoutParams.gravity = 83;
                        break;
                    case 4:
                        layoutParams.gravity = 85;
                        break;
                    case 5:
                        layoutParams.gravity = 49;
                        break;
                    case 6:
                        layoutParams.gravity = 19;
                        break;
                    case 7:
                        layoutParams.gravity = 17;
                        break;
                    case 8:
                        layoutParams.gravity = 21;
                        break;
                    case 9:
                        layoutParams.gravity = 81;
                        break;
                    default:
                        break;
                }
                // Recorded so that the next call can detach it.
                this.views.add(imageView);
                imageView.setLayoutParams(layoutParams);
                this.container.addView(imageView);
            }
        }
    }

    @Override
    public final void onShow() {
        OverlayHolder overlayHolder = this.controller;
        // Once the holder is finished, or while no skip is pending, showing the overlay changes
        // nothing.
        if (!overlayHolder.finished.get()) {
            Refreshable refreshable = overlayHolder.refreshable;
            if (refreshable.pendingSkip != null) {
                refreshable.pendingSkip.release();
                AbstractAdVideoView abstractAdVideoView = refreshable.videoView;
                // The position is captured before stop(), so the posted PositionUpdate carries
                // where playback was, together with the refreshable's volume, and it runs later
                // through the purchase handler.
                int currentPositionMs = abstractAdVideoView.getCurrentPositionMs();
                abstractAdVideoView.stop();
                double d = refreshable.volume;
                PurchaseLambda purchaseLambda = refreshable.purchaseLambda;
                purchaseLambda.handler.post(new PositionUpdate(purchaseLambda, currentPositionMs, d));
            }
        }
    }

    @Override
    public final void onHide() {
        // enabled is read up front; when it is set, a follow-up task is posted to the
        // refreshable's handler after the restart.
        boolean z = this.config.enabled;
        OverlayHolder overlayHolder = this.controller;
        if (!overlayHolder.finished.get()) {
            Refreshable refreshable = overlayHolder.refreshable;
            if (refreshable.pendingSkip != null) {
                refreshable.restart();
                if (z) {
                    refreshable.handler.post(new com.google.android.material.datepicker.i_2(refreshable));
                }
            }
        }
    }

    @Override
    public final void onClick() {
        boolean z = this.config.enabled;
        OverlayHolder overlayHolder = this.controller;
        // The error is reported on every click, before the finished check, so it is logged even
        // when nothing is restarted; the rest mirrors onHide.
        overlayHolder.errorLog.report(ErrorEvent.of("PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen)."));
        if (!overlayHolder.finished.get()) {
            Refreshable refreshable = overlayHolder.refreshable;
            if (refreshable.pendingSkip != null) {
                refreshable.restart();
                if (z) {
                    refreshable.handler.post(new com.google.android.material.datepicker.i_2(refreshable));
                }
            }
        }
    }
}
