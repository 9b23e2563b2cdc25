/*
 * Merges an incoming set into the pending value held in state.b. It uses a compare-and-set retry
 * loop, then hands a DeferredTask to state.a when state.a() is true. The second argument is
 * ignored.
 */
package app.state;

import Y.G_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionMerger implements fc.p_2 {
    public final G_2 state;

    public SubscriptionMerger(G_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object v, Object z) {
        Set set = (Set) v;
        AtomicReference<Object> reference;
        Object obj;
        Object next;
        // If another thread changes the reference between get and compareAndSet, the loop rebuilds
        // next from the fresh value and tries again.
        do {
            reference = state.b;
            obj = reference.get();
            // With nothing pending, the incoming set is stored as it is.
            if (obj == null) {
                next = set;
            } else if (obj instanceof Set) {
                next = Rb.q_2.h(new Set[] { (Set) obj, set });
            } else if (obj instanceof List) {
                next = Rb.w_2.K((Iterable) Rb.q_2.g(set), (Collection) obj);
            } else {
                // Any other pending type is reported and then throws Qb.i_2.
                O.u_2.d("Unexpected notification");
                throw new Qb.i_2();
            }
        } while (!reference.compareAndSet(obj, next));
        if (state.a()) {
            ((fc.l_2) state.a).invoke(new DeferredTask(state, 0));
        }

        return Qb.G_2.a;
    }
}
