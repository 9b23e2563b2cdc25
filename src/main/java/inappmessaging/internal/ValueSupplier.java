/*
 * Produces an instance on demand by delegating create to the given InstanceProvider, keeping the
 * target type alongside it.
 */
package inappmessaging.internal;

import java.lang.reflect.Type;

import serialization.InstanceProvider;

public final class ValueSupplier implements SkipShownCallback {
    public final Type type;
    public final InstanceProvider provider;

    public ValueSupplier(InstanceProvider provider, Type type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public final Object create() {
        return this.provider.provide();
    }
}
