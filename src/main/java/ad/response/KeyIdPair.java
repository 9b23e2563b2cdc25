/*
 * Immutable pairing of a string key with an int id; the constructor takes the id first.
 * AdResponse.findAsset scans a list of these to resolve keys.
 */
package ad.response;

public final class KeyIdPair {
    public final String key;
    public final int id;

    public KeyIdPair(int id, String key) {
        this.key = key;
        this.id = id;
    }
}
