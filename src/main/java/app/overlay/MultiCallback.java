package app.overlay;

import runtime.PostedTask;

import app.text.RangeLambda;

import player.PlayerFacade;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import edges.InsetsTracker;

import engine.PlaybackSnapshot;
import engine.PlayerEngine;

import events.ActionListener;
import events.SoundListener;

import geometry.EdgeInsets;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import core.ActionType;
import app.ads.bidding.Refreshable;

import insets.InsetsCompat;
import insets.InsetsListener;

import layout.HitResult;

import listeners.ListenerRegistry;

import sound.SoundState;
import sound.SoundStateHolder;
import sound.SoundStateListener;

/**
 * One class serves several callback interfaces. Each entry point casts target to a different type,
 * so only the method that matches the target's type may be called.
 */
public final class MultiCallback implements ListenerRegistry.Notifier, OnSuccessListener, InsetsListener {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    public void dispatchTouch(float x, float y) {
        OverlayRenderer r = (OverlayRenderer) target;
        HitResult hit = r.findHitItem(x, y);
        if (hit == null) {
            return;
        }

        // Maps the hit area's action ordinal to a listener call. Ordinals with no case are
        // ignored.
        switch (ActionType.ordinal(hit.action)) {
            case 1:
                // Ordinal 1 restarts playback for every registered action listener.
                for (ActionListener listener : (CopyOnWriteArrayList<ActionListener>) r.eventSink.actionListeners) {
                    ((Refreshable) listener).playback.restart();
                }
                break;
            case 3:
                r.listener.onClick();
                break;
            case 8:
                r.listener.onClose();
                break;
            case 2:
                r.listener.onHide();
                break;
            case 5:
                r.listener.onShow();
                break;
            case 4:
            {
                // Ordinal 4 switches the sound state for each sound listener's holder, setting
                // mode 2 when output is currently unmuted and 3 otherwise.
                for (SoundListener listener : (CopyOnWriteArrayList<SoundListener>) r.eventSink.soundListeners) {
                    SoundStateHolder controller = ((Refreshable) listener).soundState;
                    boolean muted = controller.output().isMuted();
                    SoundState new_;
                    ArrayList list;
                    // The state swap and the listener snapshot happen under one lock, so every
                    // listener is sent the same new state. Posting happens after the lock is
                    // released.
                    synchronized (controller.lock) {
                        SoundState old = controller.state;
                        new_ = controller.state = new SoundState(!muted ? 2 : 3, old.volume, old.device, old.flags);
                        list = new ArrayList<>(controller.listeners);
                    }
                    // notify every listener on its own handler
                    for (SoundStateListener stateListener : (ArrayList<SoundStateListener>) list) {
                        Refreshable owner = (Refreshable) stateListener;
                        PostedTask task = new PostedTask(2, owner, new_);
                        owner.handler.post(task);
                    }
                }
                break;
            }
            case 7:
                String alert = hit.link;
                // A hit area without a link does nothing.
                if (alert != null) {
                    r.eventSink.openLink(alert);
                }
                break;
            case 6:
                r.eventSink.performAction();
                break;
        }
    }
    @Override
    public InsetsCompat onApplyInsets(View v, InsetsCompat compat) {
        InsetsTracker frameLayoutInsetsManager = (InsetsTracker) target;
        InsetsCompat.Impl insets = compat.impl;
        // Insets of both type masks are merged, once for the current values and once for the
        // maximum values.
        EdgeInsets currentInsets = EdgeInsets.combine(insets.getInsets(519), insets.getInsets(64));
        EdgeInsets maxInsets = EdgeInsets.combine(insets.getMaxInsets(519), insets.getMaxInsets(64));
        // Listeners are notified only when the current or maximum insets actually changed.
        if (!currentInsets.equals(frameLayoutInsetsManager.insets) || !maxInsets.equals(frameLayoutInsetsManager.maxInsets)) {
            frameLayoutInsetsManager.insets = currentInsets;
            frameLayoutInsetsManager.maxInsets = maxInsets;
            ArrayList<InsetsTracker.Listener> l = frameLayoutInsetsManager.listeners;
            // The list is walked backwards so that a listener removing itself during its callback
            // does not cause the next one to be skipped.
            for (int k = l.size() - 1; k >= 0; k--) {
                l.get(k).onInsetsChanged(currentInsets, maxInsets);
            }
        }
        return compat;
    }
    @Override
    public void invoke(Object obj) {
        PlayerFacade.Listener listener = (PlayerFacade.Listener) obj;
        int counter = PlayerEngine.counter;
        PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
        // Both loading callbacks get the same snapshot value.
        listener.onLoadingChanged(snapshot.loading);
        listener.onIsLoadingChanged(snapshot.loading);
    }
    @Override
    public void onSuccess(Object arg) {
        RangeLambda lambda = (RangeLambda) target;
        lambda.invoke(arg);
    }

}
