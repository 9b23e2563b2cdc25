/*
 * No-argument function whose result depends on the id: id 0 returns F5_2.d(), any other id returns
 * Boolean.TRUE without calling anything.
 */
package app.callbacks;

import com.inmobi.media.F5_2;

import functions.NoArgFunction;

public final class ConstantSupplier implements NoArgFunction {
    public final int $id;

    public ConstantSupplier(int id) {
        this.$id = id;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return F5_2.d();
            default:
                return Boolean.TRUE;
        }
    }
}
