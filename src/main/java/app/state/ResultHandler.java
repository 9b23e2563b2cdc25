package app.state;

import Y.h_2;
import Y.r_2;
import com.inmobi.media.W_2;
import com.inmobi.media.ub_2;
import com.inmobi.media.vb_2;
import com.fenbevik.roulette.views.activities.AddRouletteActivity;
import app.adapters.RouletteItemAdapter;
import app.roulette.data.ItemRouletteEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultHandler implements fc.l_2 {

    public final int kind;
    public final Object owner;
    
    public ResultHandler(Object owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object l) {

        // kind 0 expects an fc.l_2 owner, 1 a vb_2, and any other value an AddRouletteActivity.
        switch(this.kind)
        {
            case 0:
                {
                fc.l_2 f1 = (fc.l_2) this.owner;
                h_2 sortedByPixmapIds = (h_2) f1.invoke(l);
                // r_2.d is replaced under r_2.c, the same lock ListenerNotifier holds while
                // notifying.
                synchronized (r_2.c) {
                    r_2.d = r_2.d.i(sortedByPixmapIds.g());
                    Qb.G_2 uint = Qb.G_2.a;
                }
                return sortedByPixmapIds;
            }
            case 1:
            {
                vb_2 priceProduct = (vb_2) this.owner;
                W_2 resUser = (W_2) l;
                return ub_2.a(priceProduct, resUser);
            }
            default:
            {
                List list = (List) l;
                AddRouletteActivity addRouletteActivity = (AddRouletteActivity) this.owner;
                // Fills the activity only once, while it has no items; a null or empty result
                // leaves it unchanged.
                if (addRouletteActivity.items.isEmpty()) {
                    Collection collection = (Collection) list;
                    if (!(collection == null || collection.isEmpty())) {
                        // Stores the color's position plus one, so index 2 gives 3, and a color
                        // not in colors gives 0.
                        addRouletteActivity.selectedIndex = addRouletteActivity.colors.indexOf(((ItemRouletteEntity) Rb.w_2.I(list)).color) + 1;
                        // The result must be an ArrayList, or this cast throws; items then shares
                        // that instance.
                        addRouletteActivity.items = (ArrayList<ItemRouletteEntity>) list;
                        RouletteItemAdapter rouletteItemAdapter = addRouletteActivity.adapter;
                        if (rouletteItemAdapter != null) {
                            rouletteItemAdapter.setItems(addRouletteActivity.items, false);
                        }
                        Iterable iterable = addRouletteActivity.items;
                        Collection collection2 = new ArrayList(Rb.r_2.l(iterable, 10));
                        for (Object next : iterable) {
                            collection2.add(ItemRouletteEntity.copy((ItemRouletteEntity) next));
                        }
                        // oldItems keeps its own list of ItemRouletteEntity.copy results, separate
                        // from items.
                        addRouletteActivity.oldItems = (ArrayList<ItemRouletteEntity>) new ArrayList((Collection) collection2);
                    }
                }
                return Qb.G_2.a;
            }
        }
    }
}
