package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpConsumer implements Function1 {

    public NoOpConsumer() { }

    /**
     * Ignores its argument and always returns Unit.
     */
    @Override
    public final Object invoke(Object l) {

        return Unit.INSTANCE;
    }
}
