/*
 * Runs two Function1 callbacks on the same argument, first then second, and returns Unit; if first
 * throws, second is not run.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedConsumer implements Function1 {
    public final Function1 second;
    public final Function1 first;

    public ChainedConsumer(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object l) {
        this.first.invoke(l);
        this.second.invoke(l);
        return Unit.INSTANCE;
    }
}
