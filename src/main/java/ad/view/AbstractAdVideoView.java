/*
 * Base FrameLayout for an ad video player. The constructor stores the shared config, ad data and
 * event dispatcher, and adds one AdContainer that fills the view. Window attach and detach walk
 * the dispatcher's lifecycle task list, flip each task's attached flag and notify its listener
 * only when it is enabled, then call the subclass's play or pause. onMeasure pushes the measured
 * width and height as LayoutParams onto every container child. Any Throwable during that step is
 * posted through the dispatcher rather than thrown. Subclasses supply the playback controls and
 * the current position.
 */
package ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import state.PlayerState;

import config.AdConfig;

import event.EventDispatcher;

import error.ErrorEvent;

import app.ads.bidding.Refreshable;

import lifecycle.LifecycleTask;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAdVideoView extends FrameLayout {
    public static final int DEFAULT_STATE;
    public final Context context;
    public final AdConfig adConfig;
    public final Refreshable adData;
    public final EventDispatcher eventDispatcher;
    /**
     * Child holder whose childLayoutParams start at 0 by 0 and are replaced whenever a new measure
     * spec pair arrives.
     */
    public final AdContainer container;
    /**
     * Last width and height specs applied; both start at 0, and a pair equal to the stored one
     * skips the LayoutParams rebuild.
     */
    public int measuredWidthSpec;
    public int measuredHeightSpec;

    static {
        DEFAULT_STATE = 0;
        AbstractAdVideoView.class.toString();
    }

    public AbstractAdVideoView(Context context, AdConfig adConfig, Refreshable adData, EventDispatcher eventDispatcher) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
        this.adData = adData;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.eventDispatcher = eventDispatcher;
        // Define a layout parameter for the AdContainer.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        this.container = new AdContainer(context);
        container.childLayoutParams = layoutParams;
        this.addView(this.container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public abstract void updateState(PlayerState state);

    public abstract int getCurrentPositionMs();

    public abstract void setPaused(boolean paused);

    public abstract boolean isEnded();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void toggleMute();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast means iteration runs over a copy-on-write snapshot, so tasks added from inside
        // a listener callback are not visited in this pass.
        for (LifecycleTask task : (CopyOnWriteArrayList<LifecycleTask>) eventDispatcher.lifecycleTasks) {
            // A task already flagged attached gets no second onAttached call here.
            if (task.attached) {
                continue;
            }
            // The flag is set even for a disabled task, so enabling it later brings no onAttached
            // until the next detach and attach.
            task.attached = true;
            if (task.enabled) {
                task.listener.onAttached();
            }
        }
        // Playback is started only after every lifecycle listener has been told of the attach.
        play();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (LifecycleTask task : (CopyOnWriteArrayList<LifecycleTask>) eventDispatcher.lifecycleTasks) {
            boolean attached = task.attached;
            // Computed from the flag as it stood on entry, before it is cleared below.
            boolean notifyDetached = attached && task.enabled;
            if (!attached) {
                continue;
            }
            task.attached = false;
            if (notifyDetached) {
                task.listener.onDetached();
            }
        }
        // Pause is posted after every listener has been told of the detach.
        pause();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Identical specs leave the children's LayoutParams alone, which avoids the
            // requestLayout that setLayoutParams triggers on each measure pass.
            if (measuredWidthSpec == widthMeasureSpec && measuredHeightSpec == heightMeasureSpec) {
                // the exact same layout size as before, no further action needed.
            } else {
                measuredWidthSpec = widthMeasureSpec;
                measuredHeightSpec = heightMeasureSpec;
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // The raw sizes are used whatever the spec mode, e.g. EXACTLY 1080 with AT_MOST
                // 608 gives children 1080 by 608.
                LayoutParams layoutParams = new LayoutParams(width, height);
                // First, store the updated LayoutParams in the AdContainer.
                container.childLayoutParams = layoutParams;
                // Then, set the same LayoutParams to each child View.
                for (int i = 0; i < container.getChildCount(); i++) {
                    container.getChildAt(i).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable t) {
            // Errors are posted as events so that super.onMeasure below still runs and the view
            // still gets a measured size.
            ErrorEvent ev = ErrorEvent.fromThrowable(t);
            eventDispatcher.post(ev);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
