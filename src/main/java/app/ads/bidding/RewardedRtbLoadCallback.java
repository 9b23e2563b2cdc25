/*
 * Builds a RewardedAd from a loaded RTB creative with the ad manager's context and component, and
 * delivers it to the mediation adapter's rewarded callback. The delivery is direct, so onLoad runs
 * on the same thread that calls onCreativeLoad.
 */
package app.ads.bidding;

import android.content.Context;

import com.google.ads.mediation.line.LineRewardedAd$loadRtbAd$1;

import rtb.Creative;

public final class RewardedRtbLoadCallback implements CreativeLoadCallback {
    public final AdManager adManager;
    public final LineRewardedAd$loadRtbAd$1 callback;

    public RewardedRtbLoadCallback(AdManager adManager, LineRewardedAd$loadRtbAd$1 loadCallback) {
        this.adManager = adManager;
        this.callback = loadCallback;
    }

    @Override
    public void onCreativeLoad(Creative creative) {
        AdManager adManager = this.adManager;
        AdComponent component = adManager.component;
        Context context = adManager.context;

        RewardedAd rewardedAd = new RewardedAd(context, component, creative);
        this.callback.onLoad(rewardedAd);
    }
}
