/*
 * Per-app request settings; only appId is fixed, and testMode picks AdManager's sandbox registry.
 */
package app.ads.bidding;

public final class AdRequestConfig {
    public final String appId;
    public boolean testMode = false;
    public int noCacheDuration;
    public int maxRetries;
    @Deprecated public int legacyLimit;

    public AdRequestConfig(String appId) {
        this.appId = appId;
    }

}
