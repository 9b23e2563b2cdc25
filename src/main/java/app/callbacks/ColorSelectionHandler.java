/*
 * Function1 that takes an Integer index, stores it as the selected index of a
 * ColorSelectionActivity and then finishes that activity through finishWithResult. Every id
 * reaches the default branch, so the target must be that activity.
 */
package app.callbacks;

import com.fenbevik.roulette.views.activities.ColorSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSelectionHandler implements Function1<Object, Object> {
    public final int $id;
    public final Object target;

    public ColorSelectionHandler(Object availabilityListener, int id) {
        this.$id = id;
        this.target = availabilityListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object target = this.target;
        // Kind 0 was the handler of an ad SDK that is not in this build.
        switch (this.$id) {
            default:
                // A null value throws NullPointerException here, before the activity is touched.
                int intValue = ((Integer) value).intValue();
                ColorSelectionActivity activity = (ColorSelectionActivity) target;
                activity.setSelectedIndex(intValue);
                activity.finishWithResult();
                return Unit.INSTANCE;
        }
    }
}
