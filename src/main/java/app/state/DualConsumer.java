/*
 * Invokes first and then second with the same argument, and returns Qb.G_2.a; an exception from
 * first skips second.
 */
package app.state;

public final class DualConsumer implements fc.l_2  {
    public final fc.l_2 first;
    public final fc.l_2 second;
 
    public DualConsumer(fc.l_2 first, fc.l_2 second)
    {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke(Object f)
    {
        first.invoke(f);
        second.invoke(f);
        return Qb.G_2.a;
    }
}
