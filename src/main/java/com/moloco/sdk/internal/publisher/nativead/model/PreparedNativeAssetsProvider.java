/*
 * Wraps a PreparedNativeAssets so that its four asset maps can be merged on demand into one
 * collection.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import collections.CollectionUtils;

import functions.NoArgFunction;

public final class PreparedNativeAssetsProvider implements NoArgFunction {
    /**
     * Read on every invoke, so the merge reflects the maps as they are at that moment, not at
     * construction.
     */
    public final PreparedNativeAssets $assets;

    public PreparedNativeAssetsProvider(PreparedNativeAssets preparedNativeAssets) {
        this.$assets = preparedNativeAssets;
    }

    // Combines the data, image, title and video asset maps.
    @Override
    public final Object invoke() {
        // failedAssets is left out of the merge.
        PreparedNativeAssets preparedNativeAssets = this.$assets;
        return CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(preparedNativeAssets.data, preparedNativeAssets.images), preparedNativeAssets.titles), preparedNativeAssets.videos);
    }
}
