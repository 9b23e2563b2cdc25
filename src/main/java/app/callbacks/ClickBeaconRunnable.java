/*
 * Runnable that for id 0 passes the target to xa_2.c and for any other id reports a CLICK_BEACON
 * through the target as a PurchaseLambda.
 */
package app.callbacks;

import com.inmobi.media.xa_2;

import signals.BeaconType;

import tracking.PurchaseLambda;

public final class ClickBeaconRunnable implements Runnable {
    public final int $id;
    public final Object target;

    /**
     * The target is stored untyped and cast only in run(), so its type has to match the id chosen
     * here.
     */
    public ClickBeaconRunnable(Object target, int id) {
        this.$id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                xa_2.c((xa_2) this.target);
                return;
            default:
                BeaconType beaconType = BeaconType.CLICK_BEACON;
                ((PurchaseLambda) this.target).report(beaconType);
                return;
        }
    }
}
