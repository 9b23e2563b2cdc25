/*
 * Immutable creative descriptor made of a name, an optional subtitle, a width, a height and a
 * video flag, with value equality.
 */
package ad.response;

import java.util.Objects;

import support.HashHelper;

public final class CreativeKey {
    public final int height;
    public final String name;
    public final String subtitle;
    public final boolean isVideo;
    public final int width;

    public CreativeKey(String name, String subtitle, int width, int height, boolean isVideo) {
        this.name = name;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.isVideo = isVideo;
    }

    /**
     * isVideo is not compared, so two keys that differ only in that flag are equal. name must be
     * non-null, or this method throws a NullPointerException; subtitle may be null.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreativeKey)) {
            return false;
        }
        CreativeKey creativeKey = (CreativeKey) obj;
        if (!this.name.equals(creativeKey.name) || !Objects.equals(this.subtitle, creativeKey.subtitle) || this.width != creativeKey.width || this.height != creativeKey.height) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same fields equals uses, without isVideo, so equal keys get equal hashes. A
        // null subtitle contributes 0.
        int nameHash = HashHelper.combine(31, 31, this.name);
        String subtitle = this.subtitle;
        return (((((nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + this.width) * 31) + this.height);
    }
}
