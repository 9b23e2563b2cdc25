package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Jc_2;

/**
 * Touch listener returning Jc_2.a's boolean for each event, which decides whether the event counts
 * as consumed.
 */
public final class ViewTouchDelegate implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Jc_2.a(view, motionEvent);
    }
}
