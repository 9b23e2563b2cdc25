/*
 * Immutable model of one parsed ad response: creative metadata, text fields, media references,
 * several CreativeKey values and lists of assets, trackers, extensions and renderers. findAsset
 * links two of those lists: it resolves a string key through impressionKeys to a numeric id, then
 * matches that id against the assets list.
 */
package ad.response;

import java.util.ArrayList;
import java.util.Iterator;

import ad.asset.WebViewContainerFactory;
import app.ads.bidding.AssetType;
import ad.info.AppInfo;
import ad.media.RefreshItem;
import ad.media.WebViewComposables;

public final class AdResponse {
    public final Long startTime;
    public final String creativeId;
    public final String token;
    public final int slotIndex;
    public final Long expiry;
    public final ArrayList extensions;
    public final AssetType config;
    public final AdId adId;
    public final String adUnit;
    public final SettingBinding format;
    public final AdSize size;
    public final String headline;
    public final Expiry lifetime;
    public final String body;
    public final String landingUrl;
    public final WebViewComposables videoAsset;
    public final RefreshItem imageUrl;
    public final RefreshItem iconUrl;
    public final CreativeKey price;
    public final CreativeKey clickTracking;
    public final CreativeKey viewability;
    public final CreativeKey tracking;
    public final ArrayList trackers;
    public final ArrayList assets;
    public final ArrayList renderers;
    public final AppInfo appInfo;
    public final ChainedCallback callbacks;
    public final String advertiser;
    public final ArrayList impressionKeys;

    /**
     * The parameter order differs from the field order, and neighbouring parameters share types
     * (four CreativeKey, several String and ArrayList values). A swapped argument therefore
     * compiles without error, so check call sites against this signature.
     */
    public AdResponse(AssetType config, String adUnit, Long expiry, AdSize size, int slotIndex, Expiry lifetime, SettingBinding format, String creativeId, CreativeKey price, Long startTime, CreativeKey tracking, CreativeKey viewability, CreativeKey clickTracking, ChainedCallback callbacks, String token, String headline, String body, String landingUrl, ArrayList impressionKeys, ArrayList assets, ArrayList extensions, WebViewComposables videoAsset, RefreshItem imageUrl, RefreshItem iconUrl, ArrayList trackers, AppInfo appInfo, String advertiser, ArrayList renderers, AdId adId) {
        this.token = token;
        this.body = body;
        this.landingUrl = landingUrl;
        this.assets = assets;
        this.extensions = extensions;
        this.config = config;
        this.adId = adId;
        this.size = size;
        this.adUnit = adUnit;
        this.format = format;
        this.creativeId = creativeId;
        this.tracking = tracking;
        this.viewability = viewability;
        this.clickTracking = clickTracking;
        this.price = price;
        this.callbacks = callbacks;
        this.impressionKeys = impressionKeys;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.videoAsset = videoAsset;
        this.headline = headline;
        this.expiry = expiry;
        this.slotIndex = slotIndex;
        this.trackers = trackers;
        this.lifetime = lifetime;
        this.startTime = startTime;
        this.advertiser = advertiser;
        this.appInfo = appInfo;
        this.renderers = renderers;
    }

    // Resolves the key to an id (last match wins), then returns the first asset with that id.
    public static WebViewContainerFactory findAsset(AdResponse adResponse, String key) {
        // A null key returns null without touching either list.
        if (key != null) {
            Integer num = null;
            Iterator it = adResponse.impressionKeys.iterator();
            while (it.hasNext()) {
                KeyIdPair idPair = (KeyIdPair) it.next();
                // The loop has no break and scans every pair. With pairs ("a",3) then ("a",7), the
                // key "a" resolves to 7.
                if (key.equals(idPair.key)) {
                    num = Integer.valueOf(idPair.id);
                }
            }
            // An unmatched key leaves num null, and the asset scan is skipped.
            if (num != null) {
                Iterator assetIterator = adResponse.assets.iterator();
                while (assetIterator.hasNext()) {
                    WebViewContainerFactory asset = (WebViewContainerFactory) assetIterator.next();
                    // Integer.equals is true only for another Integer of the same value, so
                    // asset.id must hold an Integer for a match.
                    if (num.equals(asset.id)) {
                        return asset;
                    }
                }
            }
        }
        // Reached for a null key, an unknown key, or a resolved id that no asset carries.
        return null;
    }
}
