/*
 * Impression-data listener that LevelPlayRevenueProvider registers with LevelPlay; its callback
 * does no work with the data it receives.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import org.jetbrains.annotations.NotNull;

public final class LevelPlayImpressionListener implements LevelPlayImpressionDataListener {
    @Override
    public final void onImpressionDataReady(@NotNull LevelPlayImpressionData impressionData) {
    }
}
