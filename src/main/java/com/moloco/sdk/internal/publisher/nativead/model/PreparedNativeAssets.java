/*
 * Gathers the prepared assets of a native ad into four maps keyed by integer id, one per asset
 * kind, plus a list of assets that failed. Lookups by id return the stored value or null.
 * Equality, hashing and the text form all cover the same five collections, so two instances match
 * whenever their contents match.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import core.LazyFactory;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreparedNativeAssets {

    @NotNull
    public final LinkedHashMap data;

    @NotNull
    public final ArrayList failedAssets;

    @NotNull
    public final LinkedHashMap images;

    @NotNull
    public final LinkedHashMap titles;

    @NotNull
    public final LinkedHashMap videos;

    /**
     * The maps and the list are stored by reference, so later changes to them show through this
     * object and alter its hash code.
     */
    public PreparedNativeAssets(@NotNull LinkedHashMap data, @NotNull LinkedHashMap images, @NotNull LinkedHashMap titles, @NotNull LinkedHashMap videos, @NotNull ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        LazyFactory.create(new PreparedNativeAssetsProvider(this));
    }

    /**
     * Returns null when no data asset has id i; an entry of another type under that key makes the
     * cast throw ClassCastException.
     */
    @Nullable
    public final String getDataValue(int i) {
        PreparedAsset.Data dataAsset = (PreparedAsset.Data) this.data.get(Integer.valueOf(i));
        if (dataAsset != null) {
            return dataAsset.value;
        }
        return null;
    }

    /**
     * Same lookup as getDataValue, run over images; returns null when id i is absent.
     */
    @Nullable
    public final Uri getImageUri(int i) {
        PreparedAsset.Image imageAsset = (PreparedAsset.Image) this.images.get(Integer.valueOf(i));
        if (imageAsset != null) {
            return imageAsset.uri;
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof PreparedNativeAssets) && this.data.equals(((PreparedNativeAssets) obj).data) && this.images.equals(((PreparedNativeAssets) obj).images) && this.titles.equals(((PreparedNativeAssets) obj).titles) && this.videos.equals(((PreparedNativeAssets) obj).videos) && this.failedAssets.equals(((PreparedNativeAssets) obj).failedAssets);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with multiplier 31 in the order data, images, titles, videos,
        // failedAssets; if every hash were 1, the result would be 954305, and int overflow wraps
        // silently.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ")";
    }
}
