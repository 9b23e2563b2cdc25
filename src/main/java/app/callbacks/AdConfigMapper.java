/*
 * Callback that casts its argument to N2_2 and returns what E3_2.a gives for it.
 */
package app.callbacks;

import com.inmobi.media.E3_2;
import com.inmobi.media.N2_2;

import functions.Callback;

public final class AdConfigMapper implements Callback {
    @Override // functions.Callback
    public final Object invoke(Object value) {
        return E3_2.a((N2_2) value);
    }
}
