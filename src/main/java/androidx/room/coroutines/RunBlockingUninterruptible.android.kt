package androidx.room.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Executes a block of code within a coroutine context, blocking the current thread until the
 * coroutine completes, ignoring any [InterruptedException] that occur during the wait.
 *
 * The block is started undispatched on the dispatcher of an outer [runBlocking] event loop, and
 * waiting for its result is retried whenever the calling thread is interrupted.
 */
internal actual fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T) :
T {
    // Clear the interrupt status before starting
    Thread.interrupted()
    return runBlocking {
        // runBlocking always supplies its event loop here, so this is non-null.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val completion = CompletableDeferred<T>()
        // GlobalScope keeps the block's failure from cancelling this scope; UNDISPATCHED starts it
        // on this thread at once.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED, context = dispatcher) {
            try {
                completion.complete(block())
            } catch (t: Throwable) {
                completion.completeExceptionally(t)
            }
        }
        // Wait on the same dispatcher; an interrupted wait is retried until the result is ready.
        while (true) {
            // A result finished during an interrupted wait is returned without blocking again.
            if (completion.isCompleted) {
                return@runBlocking completion.getCompleted()
            }
            try {
                // Blocking again on the same dispatcher keeps the event loop running the block; an
                // interruption throws here.
                return@runBlocking runBlocking(dispatcher) {
                    completion.await()
                }
            } catch (interruptedException: InterruptedException) {
                // Swallow InterruptedException locally.
            }
        }
    }
}
