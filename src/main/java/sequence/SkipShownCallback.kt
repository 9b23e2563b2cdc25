/*
 * Lazily maps another sequence: each next call pulls one element and passes it through
 * transformer, so work happens only as elements are consumed.
 */
package sequence

public class SkipShownCallback<T, R>(public val sequence: Sequence<T>, val transformer: (T) -> R) :
    Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): R = transformer(iterator.next())
    }
}
