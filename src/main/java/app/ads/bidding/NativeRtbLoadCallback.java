/*
 * Wraps a loaded RTB creative in a NativeAd using the ad manager's context and component, then
 * hands it to the mediation adapter's native callback. No handler post is involved, so onLoad runs
 * on the thread calling onCreativeLoad.
 */
package app.ads.bidding;

import android.content.Context;

import com.google.ads.mediation.line.LineNativeAd$loadRtbAd$1;

import rtb.Creative;

public final class NativeRtbLoadCallback implements CreativeLoadCallback {
    public final AdManager adManager;
    public final LineNativeAd$loadRtbAd$1 callback;

    public NativeRtbLoadCallback(AdManager adManager, LineNativeAd$loadRtbAd$1 loadCallback) {
        this.adManager = adManager;
        this.callback = loadCallback;
    }

    @Override
    public void onCreativeLoad(Creative creative) {
        AdManager adManager = this.adManager;
        AdComponent component = adManager.component;
        Context context = adManager.context;

        NativeAd nativeAd = new NativeAd(context, component, creative);
        this.callback.onLoad(nativeAd);
    }
}
