/*
 * No-argument function: id 0 returns Ie.f of the target, and any other id names a
 * DatabaseConfiguration.Builder target ":memory:" and returns what name() returns.
 */
package app.callbacks;

import app.db.transaction.DatabaseConfiguration;

import com.inmobi.media.Ie;

import functions.NoArgFunction;

public final class MemoryDbSupplier implements NoArgFunction {
    public final int $id;
    public final Object target;

    public MemoryDbSupplier(Object builder, int id) {
        this.$id = id;
        this.target = builder;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Ie.f((Ie) this.target);
            default:
                return ((DatabaseConfiguration.Builder) this.target).name(":memory:");
        }
    }
}
