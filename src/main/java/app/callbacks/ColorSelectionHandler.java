package app.callbacks;

import runtime.KotlinUnit;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Uc_2;
import com.fenbevik.roulette.views.activities.ColorSelectionActivity;

import functions.Callback;

public final class ColorSelectionHandler implements Callback {
    public final int $id;
    public final Object target;

    public ColorSelectionHandler(Object availabilityListener, int id) {
        this.$id = id;
        this.target = availabilityListener;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        Object target = this.target;
        switch (this.$id) {
            case 0:
                return Uc_2.h((Uc_2) target, (InMobiNative) value);
            default:
                int intValue = ((Integer) value).intValue();
                ColorSelectionActivity activity = (ColorSelectionActivity) target;
                // No range check here; the index is stored before finishWithResult runs, so it is
                // in place when the activity finishes.
                activity.selectedIndex = intValue;
                activity.finishWithResult();
                return KotlinUnit.INSTANCE;
        }
    }
}
