/*
 * Callback interface for ad lifecycle events; only view errors must be handled, and every other
 * event defaults to doing nothing.
 */
package app.ads.bidding;

public interface AdEventListener {
    default void onImpression(BannerAd ad) {
    }

    default void onPlay(BannerAd ad) {
    }

    default void onPause(BannerAd ad) {
    }

    default void onClick(BannerAd ad) {
    }

    default void onViewThrough(BannerAd ad) {
    }

    default void onRemove(BannerAd ad) {
    }

    void onViewError(BannerAd ad, AdError2 error);
}
