/*
 * Comparator whose behaviour depends on the order value passed to the constructor. Order 0
 * compares File objects by name, and any other value compares TrackSelector.TrackInfo candidates
 * by two scores; arguments of the wrong type throw ClassCastException.
 */
package crashlytics.persistence;

import ordering.ComparisonBuilder;
import ordering.ReversibleOrdering;

import java.io.File;
import java.util.Comparator;

import trackselection.TrackSelector;

public final class SortComparator implements Comparator {
    public final int order;

    // Order 0 sorts files by name, descending; any other order ranks track candidates.
    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        if (this.order != 0) {
            ReversibleOrdering ordering;
            TrackSelector.TrackInfo first = (TrackSelector.TrackInfo) obj;
            TrackSelector.TrackInfo second = (TrackSelector.TrackInfo) obj2;
            // The direction is taken from the first argument only: if it meets limits and is
            // supported, the scores compare by VALUE_ORDERING, otherwise by its reverse.
            if (first.meetsLimits && first.isSupported) {
                ordering = TrackSelector.VALUE_ORDERING;
            } else {
                ordering = TrackSelector.VALUE_ORDERING.reverse();
            }
            // Compares primaryScore first and then secondaryScore, both under the ordering chosen
            // above.
            return ComparisonBuilder.START.compare(first.primaryScore, second.primaryScore, ordering).compare(first.secondaryScore, second.secondaryScore, ordering).result();
        }
        // The arguments are swapped, so names sort descending: b comes before a.
        return ((File) obj2).getName().compareTo(((File) obj).getName());
    }

    public SortComparator(int i) {
        this.order = i;
    }
}
