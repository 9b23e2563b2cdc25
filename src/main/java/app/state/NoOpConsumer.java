package app.state;

public final class NoOpConsumer implements fc.l_2 {

    public NoOpConsumer() { }

    /**
     * Ignores its argument and always returns Qb.G_2.a.
     */
    @Override
    public final Object invoke(Object l) {

        return Qb.G_2.a;
    }
}
