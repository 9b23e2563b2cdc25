/*
 * Chooses how long bid and load requests may take for a given mediator name. Both methods start
 * from a 60-second default built with c_2.g and d_2.SECONDS. They swap in a shorter value when the
 * name exactly matches one of three known mediators: 8 seconds for bids and 26 for loads. The two
 * methods keep separate tables, so changing one leaves the other untouched.
 */
package com.moloco.sdk.internal.mediators;

import org.jetbrains.annotations.Nullable;

import pc.c_2;
import pc.d_2;

public final class MediatorTimeouts {
    public static final long getBidTimeout ( @Nullable String mediatorName ) {
        long timeoutDuration;
        // Known mediators get a shorter timeout than the 60 second default.
        timeoutDuration = c_2.g(60, d_2.SECONDS);
        if (mediatorName != null) {
            // The hash only narrows the case, and equals confirms the exact, case-sensitive name.
            // So "admob", or a different string with a colliding hash, keeps the 60-second
            // default, as does a null name.
            switch (mediatorName.hashCode()) {
                case 63085501:
                    if (mediatorName.equals("AdMob")) {
                        timeoutDuration = c_2.g(8, d_2.SECONDS);
                    }
                    break;
                case 76100:
                    if (mediatorName.equals("MAX")) {
                        timeoutDuration = c_2.g(8, d_2.SECONDS);
                    }
                    break;
                case 347625656:
                    if (mediatorName.equals("LevelPlay")) {
                        timeoutDuration = c_2.g(8, d_2.SECONDS);
                    }
                    break;
            }
        }
        return timeoutDuration;
    }

    public static final long getLoadTimeout ( @Nullable String mediatorName ) {
        long timeoutDuration;
        // Known mediators get a shorter timeout than the 60 second default.
        timeoutDuration = c_2.g(60, d_2.SECONDS);
        if (mediatorName != null) {
            switch (mediatorName.hashCode()) {
                case 63085501:
                    if (mediatorName.equals("AdMob")) {
                        timeoutDuration = c_2.g(26, d_2.SECONDS);
                    }
                    break;
                case 76100:
                    if (mediatorName.equals("MAX")) {
                        timeoutDuration = c_2.g(26, d_2.SECONDS);
                    }
                    break;
                case 347625656:
                    if (mediatorName.equals("LevelPlay")) {
                        timeoutDuration = c_2.g(26, d_2.SECONDS);
                    }
                    break;
            }
        }
        return timeoutDuration;
    }
}
