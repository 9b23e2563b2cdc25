/*
 * Immutable holder for two strings, fixed at construction.
 */
package app.ads.bidding;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String f, String s) {
        this.first = f;
        this.second = s;
    }
}
