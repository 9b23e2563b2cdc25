/*
 * Runnable with three branches by id: 0 hands the target to e2_2.f, 1 adds one to field x of an
 * i_2 target, and any other id asks the input method manager to show the soft keyboard for a View
 * target.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.inmobi.media.e2_2;

import org.chromium.net.impl.i_2;

public final class UiActionRunnable implements Runnable {
    public final int $id;
    public final Object target;

    public UiActionRunnable(Object target, int id) {
        this.$id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                e2_2.f((e2_2) this.target);
                return;
            case 1:
                ((i_2) this.target).x++;
                return;
            default:
                // "input_method" is the Context.INPUT_METHOD_SERVICE name, and flag 0 requests the
                // keyboard with no extra flags; the view usually needs focus for the request to
                // take effect.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
