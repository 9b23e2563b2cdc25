/*
 * Turns a loaded RTB creative into an InterstitialAd, built with the ad manager's context and
 * component, and passes it to the mediation adapter's interstitial callback. Nothing is posted to
 * the handler, so onLoad runs on whichever thread calls onCreativeLoad.
 */
package app.ads.bidding;

import android.content.Context;

import com.google.ads.mediation.line.LineInterstitialAd$loadRtbAd$1;

import rtb.Creative;

public final class InterstitialRtbLoadCallback implements CreativeLoadCallback {
    public final AdManager adManager;
    public final LineInterstitialAd$loadRtbAd$1 callback;

    public InterstitialRtbLoadCallback(AdManager adManager, LineInterstitialAd$loadRtbAd$1 callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onCreativeLoad(Creative creative) {
        AdManager adManager = this.adManager;
        AdComponent component = adManager.component;
        Context context = adManager.context;

        InterstitialAd interstitialAd = new InterstitialAd(context, component, creative);
        this.callback.onLoad(interstitialAd);
    }
}
