/*
 * Static shared slots: authToken and cache start null and any caller may overwrite them, while
 * lazyDefault wraps a MetricsCacheFactory through l_2.b.
 */
package com.moloco.sdk.acm.http;

import Qb.l_2;
import Qb.u_2;

import org.jetbrains.annotations.NotNull;

public final class MetricsGlobals {
    public static Ma.c_2 authToken;
    public static String cache;
    @NotNull
    public static final u_2 lazyDefault = l_2.b(new MetricsCacheFactory());
}
