/*
 * Passes its argument to each fc.l_2 in the shared list r_2.i, in list order, while holding the
 * r_2.c lock, and then returns Qb.G_2.a.
 */
package app.state;

import Y.r_2;

import java.util.List;

public final class ListenerNotifier implements fc.l_2 {

    public ListenerNotifier() {
    }

    @Override
    public final Object invoke(Object l) {

        synchronized (r_2.c) {
            List listeners = (List) r_2.i;
            int ctrl = 0;
            // The size is read once, and every listener runs inside the lock.
            for (int size = listeners.size(); ctrl < size; ++ctrl) {
                fc.l_2 listener = (fc.l_2) listeners.get(ctrl);
                listener.invoke(l);
            }
        }

        Qb.G_2 unit = Qb.G_2.a;
        return unit;
    }
}
