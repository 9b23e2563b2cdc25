/*
 * Pairs a payload with a kind for player listener events; invoke dispatches on the kind, and
 * create throws with the payload as its message.
 */
package inappmessaging.internal;

import events.EventListener;

import java.util.List;

import media.output.OutputFormat;

import player.PlayerApi;

import serialization.ConstructionException;

import util.ListenerSet;

public final class EventTask
        implements SkipShownCallback, ListenerSet.Event {
    public final Object payload;
    public final int kind;

    public EventTask(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * The event time is not stored; this constructor only sets kind 2 with the list as payload.
     */
    public EventTask(EventListener.EventTime eventTime, List list) {
        this.kind = 2;
        this.payload = list;
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        throw new ConstructionException((String) this.payload);
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {

        switch (this.kind) {

            case 1:
                ((PlayerApi.Listener) obj).onOutputFormat((OutputFormat) this.payload);
                return;

            // Any kind other than 1, including 2, only checks that the listener is not null and
            // dispatches nothing.
            default:
                ((EventListener) obj).getClass();
                return;
        }
    }
}
