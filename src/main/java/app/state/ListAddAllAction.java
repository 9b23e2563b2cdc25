/*
 * Inserts a fixed collection into the list it receives, starting at a fixed index, and returns the
 * boolean from addAll.
 */
package app.state;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class ListAddAllAction implements Function1 {
    public final int index;
    public final Collection items;

    public ListAddAllAction(int t, Collection c)
    {
        index = t;
        items = c;
    }

    @Override
    public final Object invoke(Object var) {
            List m = (List)var;
            // Throws IndexOutOfBoundsException if index is negative or greater than the list size.
            return m.addAll(index, items);
    }
}
