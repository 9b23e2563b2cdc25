/*
 * Pairs a payload with a kind and uses it in four callbacks. accept shows a triggered message
 * through the router's display. createCandidates builds one selection candidate per item in a
 * group. invoke sends track info or a playback state to a listener, depending on the kind. create
 * throws with the payload as its message.
 */
package inappmessaging.internal;

import collect.FixedList;
import collect.ReadOnlyList;

import events.EventListener;

import inappmessaging.core.ActionExecutor;
import inappmessaging.core.DisplayCallbacks;
import inappmessaging.core.DisplayDeps;
import inappmessaging.core.MetricsLogger;
import inappmessaging.display.MessageDisplay;
import inappmessaging.model.Message;
import inappmessaging.model.TriggeredMessage;
import inappmessaging.routing.MessageRouter;

import media.groups.ItemGroup;
import media.selection.Selector;
import media.tracks.TrackInfo;

import player.PlaybackState;
import player.PlayerApi;

import reactive.functions.ValueConsumer;

import serialization.ConstructionException;

import util.ListenerSet;

public final class KindedTask
        implements SkipShownCallback, ValueConsumer, Selector.Candidate.Factory, ListenerSet.Event {
    public final Object payload;
    public final int kind;

    public KindedTask(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * The event time is not stored; kind 5 routes invoke to the onPlaybackState branch.
     */
    public KindedTask(EventListener.EventTime eventTime, PlaybackState state) {
        this.kind = 5;
        this.payload = state;
    }

    @Override // reactive.functions.ValueConsumer
    public void accept(Object obj) {
        TriggeredMessage triggeredMessage = (TriggeredMessage) obj;
        MessageRouter router = (MessageRouter) this.payload;
        MessageDisplay display = router.display;
        // With no display set, the triggered message is dropped without callbacks or logging.
        if (display != null) {
            Message trigger = triggeredMessage.message;
            DisplayDeps deps = router.deps;
            MetricsLogger metricsLogger = deps.metricsLogger;
            ActionExecutor actionExecutor = deps.actionExecutor;
            // The callbacks receive the display dependencies, the message and the triggering event
            // name, so impressions, metrics and actions can be reported against that event.
            display.displayMessage(trigger, new DisplayCallbacks(
                    deps.impressionStore,
                    deps.clock,
                    deps.displayGate,
                    deps.gateClient,
                    deps.rateLimit,
                    metricsLogger,
                    actionExecutor,
                    trigger,
                    triggeredMessage.eventName));
        }
    }

    @Override // media.selection.Selector.Candidate.Factory
    public ReadOnlyList createCandidates(int i, ItemGroup group, int[] iArr) {
        FixedList.Shared shared = FixedList.SHARED;
        FixedList.Builder builder = new FixedList.Builder<>();
        ItemGroup current;
        // Produces group.length candidates, each with the same group, its index and iArr at that
        // index, so iArr must be at least that long. For example, a group of length 2 with iArr
        // {4, 0} gives candidates (index 0, value 4) and (index 1, value 0). The group
        // reassignment in the update step keeps the same group.
        for (int index = 0; index < group.length; index++, group = current) {
            int value = iArr[index];
            Selector.Parameters parameters = (Selector.Parameters) this.payload;
            current = group;
            builder.add(new Selector.BasicCandidate(i, current, index, parameters, value));
        }
        return builder.build();
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        throw new ConstructionException((String) this.payload);
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {

            case 4:
                ((PlayerApi.Listener) obj).onTrackInfoChanged((TrackInfo) this.payload);
                return;

            // Every kind other than 4 is treated as a playback state, so the payload must be a
            // PlaybackState.
            default:
                ((EventListener) obj).onPlaybackState((PlaybackState) this.payload);
                return;
        }
    }
}
