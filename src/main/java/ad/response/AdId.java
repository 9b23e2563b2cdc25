/*
 * Immutable wrapper around one integer id; it does not override equality, so two instances compare
 * by identity.
 */
package ad.response;

public final class AdId {
    public final int id;

    public AdId(int id) {
        this.id = id;
    }
}
