/*
 * Assigns yc.b_2.c to the static logger field once, when the class is initialised.
 */
package com.moloco.sdk.internal.bidtoken;

import org.jetbrains.annotations.NotNull;

import rc.c0_2;

public final class BidTokenConfig {
    @NotNull
    public static final yc.b_2 logger;

    static {
        yc.c_2 scheduler = c0_2.a;
        logger = yc.b_2.c;
    }
}
