/*
 * Orders layout items by ascending zIndex, subtracting one index from the other.
 */
package app.overlay;

import java.util.Comparator;

import layout.Item;

public final class ZIndexComparator implements Comparator<Item> {
    
    @Override
    public final int compare(Item item1, Item item2) {
        return item1.zIndex - item2.zIndex;
    }
}
