package app.state;

public final class ChainedConsumer implements fc.l_2 {
    public final fc.l_2 second;
    public final fc.l_2 first;

    public ChainedConsumer(fc.l_2 first, fc.l_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object l) {
        // first always runs before second; if first throws, second is skipped.
        this.first.invoke(l);
        this.second.invoke(l);
        return Qb.G_2.a;
    }
}
