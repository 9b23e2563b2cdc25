/*
 * Runnable that calls F5_2.H() for id 0 and Sk.b() for any other id; it keeps no other state.
 */
package app.callbacks;

import com.inmobi.media.F5_2;
import com.inmobi.media.Sk;

public final class HousekeepingRunnable implements Runnable {
    public final int $id;

    public HousekeepingRunnable(int id) {
        this.$id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                F5_2.H();
                return;
            default:
                Sk.b();
                return;
        }
    }
}
