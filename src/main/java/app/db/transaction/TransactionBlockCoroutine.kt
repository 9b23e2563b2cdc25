/*
 * Runs block inside withTransaction while counting a reference on the caller's TransactionElement;
 * a missing element makes the !! throw, and a count below zero throws IllegalStateException.
 */
package app.db.transaction

import com.moloco.sdk.acm.db.MetricsDb_Impl
import kotlin.coroutines.coroutineContext

public suspend fun <R> MetricsDb_Impl.transactionBlock(
    block: suspend () -> R
): R {
    val element = coroutineContext[TransactionElement.Key]

    element!!.referenceCount.incrementAndGet()

    try {
        return withTransaction(block)
    } finally {
        if (element.referenceCount.decrementAndGet() < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}
