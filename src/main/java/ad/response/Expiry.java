/*
 * Immutable wrapper around a boxed Long timestamp, which may be null.
 */
package ad.response;

public final class Expiry {
    public final Long timestamp;

    public Expiry(Long timestamp) {
        this.timestamp = timestamp;
    }
}
