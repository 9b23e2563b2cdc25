/*
 * Immutable holder that pairs a count with a raw list of items; nothing checks the count against
 * the list size.
 */
package ad.response;

import java.util.ArrayList;

public final class AdGroup {
    public final int count;
    public final ArrayList items;

    public AdGroup(int count, ArrayList items) {
        this.count = count;
        this.items = items;
    }
}
