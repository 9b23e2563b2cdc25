/*
 * Function1 that takes a Boolean and passes it to MainActivity.updateSpinButtonText. The target is
 * typed as KeyEvent.Callback and cast to MainActivity on each call, so every id needs a
 * MainActivity target or the cast throws ClassCastException.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

import com.fenbevik.roulette.views.MainActivity;

public final class MainActivityBooleanAction implements Function1<Object, Unit> {
    public final int $id;
    public final KeyEvent.Callback target;

    public MainActivityBooleanAction(KeyEvent.Callback androidImpl, int id) {
        this.$id = id;
        this.target = androidImpl;
    }

    @Override
    public final Unit invoke(Object value) {
        KeyEvent.Callback callback = this.target;
        int id = this.$id;
        // Unboxed before the switch, so a null value throws.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (id) {
            default:
                ((MainActivity) callback).updateSpinButtonText(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
