/*
 * Holds one static shared value, created once when the class loads.
 */
package com.moloco.sdk.internal.ortb;

import Qb.l_2;
import Qb.u_2;

import org.jetbrains.annotations.NotNull;

public final class ParserHolder {
    @NotNull
    public static final u_2 parser = l_2.b(new Ta.b_2(1));
}
