/*
 * Kinds of loaded asset, each tagged with an integer code.
 */
package app.ads.bidding;

public enum AssetType {
    NOT_LOADED(0),
    MOVIE(1),
    IMAGE(2);

    public final int value;

    AssetType(int value) {
        this.value = value;
    }
}
