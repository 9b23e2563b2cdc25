/*
 * Supplies a value on demand based on kind: kind 0 returns Ma.j_2.a of a new MetricsSupplier(0),
 * and every other kind returns La_2.a().
 */
package com.moloco.sdk.acm.http;

import com.inmobi.media.La_2;

public final class LazyFactory implements fc.a_2 {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ma.j_2.a(new MetricsSupplier(0));
            default:
                return La_2.a();
        }
    }
}
