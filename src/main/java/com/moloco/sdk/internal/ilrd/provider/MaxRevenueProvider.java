/*
 * Revenue provider for AppLovin MAX. subscribe obtains an AppLovinCommunicator, subscribes a
 * MaxRevenueListener on the max_revenue_events topic, then moves the mutable state, which starts
 * as RevenueState.Initial, to Failed or Subscribed. getState reads stateLazy, which wraps a
 * RevenueStateFactory that passes this same state to uc.j_2.a. getEventFlow reads eventsLazy,
 * which wraps a SwitchingFactory.
 */
package com.moloco.sdk.internal.ilrd.provider;

import Qb.G_2;
import Qb.l_2;
import Qb.r_2;
import Qb.s_2;
import Qb.u_2;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.moloco.sdk.internal.ilrd.RevenueProvider;
import com.moloco.sdk.internal.ilrd.RevenueState;

import org.jetbrains.annotations.NotNull;

import uc.Z_2;
import uc.a0_2;
import uc.c0_2;
import uc.k0_2;
import uc.l0_2;
import uc.m0_2;

public final class MaxRevenueProvider implements RevenueProvider {
    @NotNull
    public final Context context;
    @NotNull
    public final a0_2 events;
    @NotNull
    public final wc.d_2 scope;
    @NotNull
    public final l0_2 state;
    @NotNull
    public final com.moloco.sdk.internal.ilrd.model.AdNetwork network = com.moloco.sdk.internal.ilrd.model.AdNetwork.MAX;
    @NotNull
    public final u_2 stateLazy = l_2.b(new com.moloco.sdk.internal.ilrd.provider.RevenueStateFactory(this));
    @NotNull
    public final u_2 eventsLazy = l_2.b(new SwitchingFactory(this, 0));

    public MaxRevenueProvider(@NotNull Context context, @NotNull wc.d_2 scope) {
        this.context = context;
        this.scope = scope;
        l0_2 initialState = m0_2.a(RevenueState.Initial.INSTANCE);
        this.state = initialState;
        this.events = c0_2.b(0, 7);
    }

    @Override
    @NotNull
    public final com.moloco.sdk.internal.ilrd.model.AdNetwork getNetwork() {
        return this.network;
    }

    /**
     * Synchronized on this provider, so concurrent calls cannot interleave. Each successful call
     * subscribes one more MaxRevenueListener.
     */
    @Override
    @NotNull
    public final synchronized Object subscribe() {
        Object communicator;
        try {
            // AppLovinCommunicatorMessage is touched before any communicator is requested, so a
            // failure to resolve it goes to the outer catch.
            int classProbe = AppLovinCommunicatorMessage.b;
            try {
                // If the context-based fallback also throws, that Throwable reaches the outer
                // catch and becomes the failure.
                communicator = AppLovinCommunicator.getInstance();
            } catch (Throwable th) {
                // fall back to the context-based instance
                communicator = AppLovinCommunicator.getInstance(this.context);
            }
        } catch (Throwable th) {
            communicator = s_2.a(th);
        }
        Throwable failure = r_2.a(communicator);
        Object outcome;
        // Only this branch subscribes. The subscribe call is outside any try, so a throw from it
        // leaves this method before state changes.
        if (failure == null) {
            ((AppLovinCommunicator) communicator).subscribe(new MaxRevenueListener(this), "max_revenue_events");
            outcome = G_2.a;
        } else {
            outcome = s_2.a(failure);
        }
        Throwable outcomeFailure = r_2.a(outcome);
        // The Failed message is the Throwable's toString. For example, an IllegalStateException
        // with message x gives "java.lang.IllegalStateException: x".
        if (outcomeFailure != null) {
            this.state.i(null, new RevenueState.Failed(outcomeFailure.toString()));
        }
        // Subscribed is written only when outcome is not an r_2.a_2; on the success path outcome
        // is G_2.a.
        if (!(outcome instanceof r_2.a_2)) {
            this.state.setValue(RevenueState.Subscribed.INSTANCE);
        }
        return outcome;
    }

    @Override
    @NotNull
    public final Z_2<RevenueProvider.Event.MaxEvent> getEventFlow() {
        return (Z_2) this.eventsLazy.getValue();
    }

    @Override
    @NotNull
    public final k0_2<RevenueState> getState() {
        return (k0_2) this.stateLazy.getValue();
    }
}
