/*
 * No-argument supplier that creates a new object on each invoke. Kind 0 gives an empty ArrayList,
 * and any other kind gives a new d_2.
 */
package functions.suppliers;

import functions.NoArgFunction;

import java.util.ArrayList;

public final class ObjectSupplier implements NoArgFunction {
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            default:
                return new com.moloco.sdk.internal.d_2();
        }
    }
}
