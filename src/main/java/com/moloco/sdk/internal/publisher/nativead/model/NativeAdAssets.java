/*
 * Holds the raw assets of a native ad as immutable values: lists of data, title and video assets,
 * an optional keyed entry, and the typed asset and media classes that fill them. Each NativeAsset
 * subclass pairs an asset id and a required flag with one string, while MediaAsset carries a
 * width, a height and an optional url. Nothing is validated on construction, and each instance
 * holds exactly the references it is given.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdAssets {

    /**
     * Declared as Object but always set from the List the constructor receives; titleAssets and
     * videoAssets follow the same rule.
     */
    @NotNull
    public final Object dataAssets;

    /**
     * May be null, so check it before reading its key or value.
     */
    @Nullable
    public final AssetEntry entry;

    @NotNull
    public final Object titleAssets;

    @NotNull
    public final Object videoAssets;

    public NativeAdAssets(@NotNull List dataAssets, @Nullable AssetEntry assetEntry, @NotNull List titleAssets, @NotNull List videoAssets) {
        this.dataAssets = dataAssets;
        this.entry = assetEntry;
        this.titleAssets = titleAssets;
        this.videoAssets = videoAssets;
    }

    /**
     * Every subclass passes assetId and isRequired to this base constructor and adds one string of
     * its own.
     */
    public static abstract class NativeAsset {
        public final int assetId;
        public final boolean isRequired;

        public static final class DataAsset extends NativeAsset {

            @NotNull
            public final String value;

            public DataAsset(int assetId, boolean isRequired, @NotNull String value) {
                super(assetId, isRequired);
                this.value = value;
            }
        }

        public static final class ImageAsset extends NativeAsset {

            @NotNull
            public final String url;

            public ImageAsset(int assetId, boolean isRequired, @NotNull String url) {
                super(assetId, isRequired);
                this.url = url;
            }
        }

        public static final class TitleAsset extends NativeAsset {

            @NotNull
            public final String text;

            public TitleAsset(int assetId, boolean isRequired, @NotNull String text) {
                super(assetId, isRequired);
                this.text = text;
            }
        }

        public static final class VideoAsset extends NativeAsset {

            @NotNull
            public final String url;

            public VideoAsset(int assetId, boolean isRequired, @NotNull String url) {
                super(assetId, isRequired);
                this.url = url;
            }
        }

        public NativeAsset(int assetId, boolean isRequired) {
            this.assetId = assetId;
            this.isRequired = isRequired;
        }
    }

    public static final class MediaAsset {
        public final int height;

        @Nullable
        public final String url;
        public final int width;

        /**
         * Arguments come as width then height, while the fields declare height first, so keep to
         * the constructor's order when calling it.
         */
        public MediaAsset(int width, int height, @Nullable String url) {
            this.width = width;
            this.height = height;
            this.url = url;
        }
    }

    public static final class AssetEntry {

        @NotNull
        public final String key;

        /**
         * Declared as Object but always holds the List passed to the constructor.
         */
        @NotNull
        public final Object value;

        public AssetEntry(@NotNull String key, @NotNull List value) {
            this.key = key;
            this.value = value;
        }
    }
}
