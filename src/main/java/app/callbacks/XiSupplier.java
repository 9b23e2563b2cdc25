/*
 * No-argument function: id 0 returns xi.A(), and any other id reads LocalKeys.CONTEXT and returns
 * null.
 */
package app.callbacks;

import composition.LocalSlot;

import locals.LocalKeys;

import com.inmobi.media.xi;

import functions.NoArgFunction;

public final class XiSupplier implements NoArgFunction {
    public final int $id;

    public XiSupplier(int id) {
        this.$id = id;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return xi.A();
            default:
                LocalSlot context = LocalKeys.CONTEXT;
                return null;
        }
    }
}
