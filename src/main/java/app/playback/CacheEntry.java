/*
 * Immutable record tying a content id to an expiration value, a cached response and its renderer,
 * all set once in the constructor.
 */
package app.playback;

import cache.CachedResponse;

public final class CacheEntry {
    public final String contentId;
    public final long expiration;
    public final CachedResponse response;
    public final AdWebViewRenderer contentType;

    public CacheEntry(String contentId, long expiration, CachedResponse response, AdWebViewRenderer contentType) {
        this.contentId = contentId;
        this.expiration = expiration;
        this.response = response;
        this.contentType = contentType;
    }
}
