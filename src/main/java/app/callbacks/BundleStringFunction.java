/*
 * Two-argument function that casts its inputs to a Bundle and a String key and returns Mc_2.a for
 * them.
 */
package app.callbacks;

import android.os.Bundle;

import com.inmobi.media.Mc_2;

import functions.TwoArgFunction;

public final class BundleStringFunction implements TwoArgFunction {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object bundle, Object key) {
        return Mc_2.a((Bundle) bundle, (String) key);
    }
}
