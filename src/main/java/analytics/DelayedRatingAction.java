package analytics;

import android.app.Dialog;

import app.callbacks.DialogInvoker;

/**
 * Runs 500 ms after a star is tapped: the rating dialog closes and the star's index (0 for one
 * star, 4 for five) goes to the listener.
 */
public final class DelayedRatingAction implements Runnable {
    public final DialogInvoker listener;
    public final int index;
    public final Dialog dialog;

    public DelayedRatingAction(DialogInvoker listener, int index, Dialog dialog) {
        this.listener = listener;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.listener.invoke(this.index);
    }
}
