/*
 * No-argument supplier chosen by kind. Kind 0 returns a new empty ArrayList, and kind 1 builds a
 * new t_2 from what b_2.a returns for a null argument. Any other kind returns vk.c().
 */
package functions.suppliers;

import com.inmobi.media.vk;
import com.moloco.sdk.internal.services.t_2;

import functions.NoArgFunction;

import java.util.ArrayList;

public final class DefaultValueSupplier implements NoArgFunction {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new list on every call, so callers never share one instance.
                return new ArrayList();
            case 1:
                return new t_2(com.moloco.sdk.internal.android_context.b_2.a(null));
            default:
                return vk.c();
        }
    }
}
