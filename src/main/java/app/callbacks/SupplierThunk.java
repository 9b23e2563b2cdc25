/*
 * No-argument function: id 0 passes the target as a NoArgFunction to com.inmobi.media.d_2.b, and
 * any other id passes it as na_2 to na_2.a; the result is returned unchanged.
 */
package app.callbacks;

import com.inmobi.media.na_2;

import functions.NoArgFunction;

public final class SupplierThunk implements NoArgFunction {
    public final int $id;
    public final Object target;

    public SupplierThunk(Object supplier, int id) {
        this.$id = id;
        this.target = supplier;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return com.inmobi.media.d_2.b((NoArgFunction) this.target);
            default:
                return na_2.a((na_2) this.target);
        }
    }
}
