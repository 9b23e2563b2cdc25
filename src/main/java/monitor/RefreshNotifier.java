/*
 * A Runnable that calls refresh on each item, in list order. Each item must also be a Refreshable,
 * or the cast throws and the remaining items are skipped.
 */
package monitor;

import app.ads.bidding.Refreshable;

import java.util.ArrayList;

public final class RefreshNotifier implements Runnable {

    public final ArrayList<RefreshItem> items;

    public RefreshNotifier(ArrayList<RefreshItem> items) {
        super();
        this.items = items;
    }

    @Override
    public final void run() {
        for (RefreshItem item : this.items) {
            ((Refreshable) item).refresh();
        }
    }

}
