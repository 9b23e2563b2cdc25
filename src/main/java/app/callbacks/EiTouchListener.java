/*
 * Touch listener returning ei.a's result for each event; true tells Android the event was
 * consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.ei;

public final class EiTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ei.a(view, motionEvent);
    }
}
