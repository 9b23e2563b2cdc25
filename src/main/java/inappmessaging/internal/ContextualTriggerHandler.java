/*
 * Wraps one untyped payload and serves it through three callbacks that each cast it differently.
 * accept collects the distinct analytics event names from a campaigns response and hands them to
 * the ContextualTriggerSource's listener. create throws a ConstructionException with the payload
 * as its message. invoke passes the payload to a player listener as metadata.
 */
package inappmessaging.internal;

import android.text.TextUtils;

import com.google.protobuf.B_2;

import inappmessaging.campaign.CampaignEntry;
import inappmessaging.core.ContextualTriggerSource;
import inappmessaging.logging.Logging;
import inappmessaging.proto.CampaignsResponse;
import inappmessaging.routing.TriggerCondition;

import java.util.HashSet;
import java.util.Iterator;

import media.metadata.MetadataEntry;

import player.PlayerApi;

import reactive.functions.ValueConsumer;

import serialization.ConstructionException;

import util.ListenerSet;

public final class ContextualTriggerHandler implements SkipShownCallback, ListenerSet.Event, ValueConsumer {
    public final Object payload;

    public ContextualTriggerHandler(Object obj) {
        this.payload = obj;
    }

    @Override // reactive.functions.ValueConsumer
    public void accept(Object obj) {
        CampaignsResponse response = (CampaignsResponse) obj;
        ContextualTriggerSource triggerSource = (ContextualTriggerSource) this.payload;
        // getClass() throws NullPointerException up front when the trigger source is null.
        triggerSource.getClass();
        HashSet hashSet = new HashSet();
        Iterator it = response.messagesList().iterator();
        while (it.hasNext()) {
            // Every trigger condition of every campaign is visited; the HashSet keeps each event
            // name once even when several campaigns use it.
            Iterator<TriggerCondition> conditions = ((B_2.j_2<TriggerCondition>) ((CampaignEntry) it.next()).triggers()).iterator();
            while (conditions.hasNext()) {
                TriggerCondition next = conditions.next();
                // Conditions whose event name is null or empty are skipped, since they name no
                // analytics event.
                if (!TextUtils.isEmpty(next.event().getName())) {
                    hashSet.add(next.event().getName());
                }
            }
        }
        if (hashSet.size() > 50) {
            Logging.info("Too many contextual triggers defined - limiting to 50");
        }
        Logging.debug("Updating contextual triggers for the following analytics events: " + hashSet);
        triggerSource.listener.setTriggers(hashSet);
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        // The payload must be a String here; it becomes the exception message.
        throw new ConstructionException((String) this.payload);
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onMetadata((MetadataEntry) this.payload);
    }
}
