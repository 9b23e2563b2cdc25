/*
 * Static holder whose lazyService wraps LazyFactory(0), kind 0, through l_2.b.
 */
package com.moloco.sdk.acm.http;

import Qb.l_2;
import Qb.u_2;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder {
    @NotNull
    public static final u_2 lazyService = l_2.b(new LazyFactory(0));
}
