/*
 * On invoke, returns uc.j_2.a applied to the owning MaxRevenueProvider's mutable state. It is the
 * factory behind that provider's stateLazy.
 */
package com.moloco.sdk.internal.ilrd.provider;

import uc.j_2;

public final class RevenueStateFactory implements fc.a_2 {
    public final MaxRevenueProvider owner;

    public RevenueStateFactory(MaxRevenueProvider maxRevenueProvider) {
        this.owner = maxRevenueProvider;
    }

    @Override
    public final Object invoke() {
        return j_2.a(this.owner.state);
    }
}
