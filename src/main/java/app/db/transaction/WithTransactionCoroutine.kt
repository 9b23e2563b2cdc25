/*
 * Commits only when block returns normally: an exception skips setTransactionSuccessful, and
 * endTransaction always runs, rolling the work back.
 */
package app.db.transaction

import com.moloco.sdk.acm.db.MetricsDb_Impl

public suspend fun <R> MetricsDb_Impl.withTransaction(block: suspend () -> R): R {
    beginTransaction()
    try {
        return block().also {
            setTransactionSuccessful()
        }
    } finally {
        endTransaction()
    }
}
