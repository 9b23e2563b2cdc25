package app.callbacks;

import com.inmobi.media.xi;

import functions.NoArgFunction;

/**
 * No-argument function that returns whatever the static xi.f() gives.
 */
public final class ConfigSupplier implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        return xi.f();
    }
}
