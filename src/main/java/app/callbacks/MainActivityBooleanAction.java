package app.callbacks;

import runtime.KotlinUnit;

import android.view.KeyEvent;

import com.inmobi.media.xi;
import com.fenbevik.roulette.views.MainActivity;

import functions.Callback;

public final class MainActivityBooleanAction implements Callback {
    public final int $id;
    public final KeyEvent.Callback target;

    public MainActivityBooleanAction(KeyEvent.Callback androidImpl, int id) {
        this.$id = id;
        this.target = androidImpl;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        KeyEvent.Callback callback = this.target;
        int id = this.$id;
        // Unboxed before the switch, so a null value throws for both branches.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (id) {
            case 0:
                return xi.a((xi) callback, booleanValue);
            default:
                int stable = MainActivity.$stable;
                ((MainActivity) callback).updateSpinButtonText(booleanValue);
                return KotlinUnit.INSTANCE;
        }
    }
}
