package app.db.transaction

import com.moloco.sdk.acm.db.MetricsDb_Impl
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Runs a suspending transaction block on whichever thread executes it, then reports the result or
 * failure back through continuation.
 */
class TransactionRunnable(
    val context: CoroutineContext,
    val continuation: CancellableContinuation<Any?>,
    val database: MetricsDb_Impl,
    val transactionBlock: suspend CoroutineScope.() -> Any?
) : Runnable {
    override fun run() {
        try {
            // Blocks this thread without the caller's dispatcher
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                // Take the dispatcher of the blocking scope and attach the transaction data to it
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                // The thread-local transaction id comes from the identity hash of this element, so
                // each run carries its own id.
                val transactionElement = TransactionElement(dispatcher)
                val threadLocal = database.suspendingTransactionId

                // Context carrying the transaction element and its thread-local id
                val currentContext = dispatcher
                    .plus(transactionElement)
                    .plus(threadLocal.asContextElement(System.identityHashCode(transactionElement)))

                // Run the block in the transaction context and hand its result to the waiting caller
                val result = withContext(currentContext, transactionBlock)
                continuation.resumeWith(Result.success(result))
            }
        } catch (exception: Throwable) {
            // Any throwable, from the block or from resuming, cancels the waiting caller with that
            // exception so it never stays suspended.
            continuation.cancel(exception)
        }
    }
}
