/*
 * Immutable triple of a key, a value string and the AdResponse they belong to; the constructor
 * takes the response last, while the field is declared first.
 */
package ad.response;

public final class AdItem {
    public final AdResponse ad;
    public final String key;
    public final String value;

    public AdItem(String key, String value, AdResponse adResponse) {
        this.key = key;
        this.value = value;
        this.ad = adResponse;
    }
}
