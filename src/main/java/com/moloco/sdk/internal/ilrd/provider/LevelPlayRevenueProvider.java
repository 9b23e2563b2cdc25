/*
 * Revenue provider for the LevelPlay mediation library. subscribe looks for the LevelPlay classes
 * by name, registers a LevelPlayImpressionListener, and writes the outcome into the mutable state,
 * which starts as RevenueState.Initial. getState and getEventFlow return values read through
 * getValue from stateLazy and eventsLazy, which wrap a DualFactory and a MultiFactory built around
 * this provider.
 */
package com.moloco.sdk.internal.ilrd.provider;

import Qb.G_2;
import Qb.l_2;
import Qb.r_2;
import Qb.s_2;
import Qb.u_2;

import android.content.Context;

import com.moloco.sdk.internal.ilrd.RevenueProvider;
import com.moloco.sdk.internal.ilrd.RevenueState;
import com.unity3d.mediation.LevelPlay;

import org.jetbrains.annotations.NotNull;

import uc.Z_2;
import uc.a0_2;
import uc.c0_2;
import uc.k0_2;
import uc.l0_2;
import uc.m0_2;

public final class LevelPlayRevenueProvider implements RevenueProvider {
    @NotNull
    public final Context context;
    @NotNull
    public final a0_2 events;
    @NotNull
    public final l0_2 state;
    @NotNull
    public final com.moloco.sdk.internal.ilrd.model.AdNetwork network = com.moloco.sdk.internal.ilrd.model.AdNetwork.LEVELPLAY;
    @NotNull
    public final u_2 stateLazy = l_2.b(new DualFactory(this, 0));
    @NotNull
    public final u_2 eventsLazy = l_2.b(new MultiFactory(this, 0));

    public LevelPlayRevenueProvider(@NotNull Context context, @NotNull wc.d_2 scope) {
        this.context = context;
        this.state = m0_2.a(RevenueState.Initial.INSTANCE);
        this.events = c0_2.b(0, 7);
    }

    /**
     * Class.forName throws if either LevelPlay class is absent, so registration is not reached
     * then. The catch passes that or any later Throwable to s_2.a. r_2.a(result) then decides
     * between returning G_2.a and s_2.a of the extracted failure.
     */
    public static Object registerImpressionListener() {
        Object result;
        try {
            Class.forName("com.unity3d.mediation.LevelPlay");
            Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionData");
            LevelPlay.addImpressionDataListener(new LevelPlayImpressionListener());
            result = G_2.a;
        } catch (Throwable th) {
            result = s_2.a(th);
        }
        Throwable failure = r_2.a(result);
        if (failure == null) {
            return G_2.a;
        }
        return s_2.a(failure);
    }

    @Override
    @NotNull
    public final com.moloco.sdk.internal.ilrd.model.AdNetwork getNetwork() {
        return this.network;
    }

    /**
     * Synchronized on this provider, so concurrent calls cannot interleave registration and state
     * writes. Each call still registers one more listener.
     */
    @Override
    @NotNull
    public final synchronized Object subscribe() {
        Object result = registerImpressionListener();
        Throwable failure = r_2.a(result);
        if (failure != null) {
            // On failure, state.i gets null and a Failed holding the Throwable's toString. For a
            // missing LevelPlay class, that text names the ClassNotFoundException and the class it
            // could not find.
            this.state.i(null, new RevenueState.Failed(failure.toString()));
        }
        if (!(result instanceof r_2.a_2)) {
            this.state.setValue(RevenueState.Subscribed.INSTANCE);
        }
        return result;
    }

    @Override
    @NotNull
    public final Z_2<RevenueProvider.Event.LevelPlayEvent> getEventFlow() {
        return (Z_2) this.eventsLazy.getValue();
    }

    @Override
    @NotNull
    public final k0_2<RevenueState> getState() {
        return (k0_2) this.stateLazy.getValue();
    }
}
