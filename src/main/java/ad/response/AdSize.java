/*
 * Immutable width, height and scale triple with value equality, so instances can serve as map keys
 * or be compared directly.
 */
package ad.response;

public final class AdSize {
    public final int height;
    public final int scale;
    public final int width;

    public AdSize(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    /**
     * Equal only to another AdSize with the same width, height and scale; the exact-class check
     * rejects null and every other type.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdSize.class != obj.getClass()) {
            return false;
        }
        AdSize adSize = (AdSize) obj;
        if (this.width != adSize.width || this.height != adSize.height || this.scale != adSize.scale) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes with a multiplier of 31 over the same three fields that equals compares. Example:
        // 320x50 at scale 2 gives (320*31+50)*31+2 = 309072.
        return (((this.width * 31) + this.height) * 31) + this.scale;
    }
}
