/*
 * Applies a loaded item list to an AddRouletteActivity, but only when the activity has no items
 * yet and the list is non-empty. It then adopts the list, selects the colour after the last item's
 * colour, and refreshes the adapter. It also stores copies of the items as the old items.
 */
package app.state;

import com.fenbevik.roulette.views.activities.AddRouletteActivity;
import com.fenbevik.roulette.views.activities.adapter.AddRouletteAdapter;
import app.roulette.data.ItemRouletteEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1<Object, Object> {

    public final int kind;
    public final Object owner;
    
    public ResultHandler(Object owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object l) {

        // Kinds 0 and 1 were the handlers of SDKs that are not in this build; any other value
        // expects an AddRouletteActivity.
        switch(this.kind)
        {
            default:
            {
                List list = (List) l;
                AddRouletteActivity addRouletteActivity = (AddRouletteActivity) this.owner;
                // Once the activity holds items, any later result is ignored.
                if (addRouletteActivity.getItems().isEmpty()) {
                    Collection collection = (Collection) list;
                    if (!(collection == null || collection.isEmpty())) {
                        // With colours [red, green, blue] and a last item that is green, indexOf
                        // gives 1 and the selected index becomes 2. A colour that is not in the
                        // list gives -1 and so index 0.
                        addRouletteActivity.setSelectedIndex(addRouletteActivity.getColors().indexOf(((ItemRouletteEntity) CollectionsKt.last(list)).getColor()) + 1);
                        // The list itself is stored, not a copy; it must be an ArrayList or the
                        // cast fails.
                        addRouletteActivity.setItems((ArrayList<ItemRouletteEntity>) list);
                        AddRouletteAdapter rouletteItemAdapter = addRouletteActivity.getAdapter();
                        // The adapter can still be null at this point, and then only the activity
                        // fields change.
                        if (rouletteItemAdapter != null) {
                            rouletteItemAdapter.setList(addRouletteActivity.getItems(), false);
                        }
                        Iterable iterable = addRouletteActivity.getItems();
                        Collection collection2 = new ArrayList(list.size());
                        for (Object next : iterable) {
                            ItemRouletteEntity item = (ItemRouletteEntity) next;
                            // Each old item is built with item.copy, passing every field, rather
                            // than by sharing the same reference.
                            collection2.add(item.copy(item.getIdRoulette(), item.getName(), item.getColor(), item.getIndexItem(), item.isNewItem(), item.getRate()));
                        }
                        addRouletteActivity.setOldItems((ArrayList<ItemRouletteEntity>) new ArrayList((Collection) collection2));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
