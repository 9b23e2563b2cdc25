package analytics

import com.fenbevik.roulette.views.RouletteApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Clears the internal and external cache directories and records the time of the cleanup.
 */
internal class CacheClearJob(
    private val application: RouletteApplication,
    private val preferences: PreferenceStore,
    private val timestamp: Long,
    private val continuation: Continuation<Unit?>
) {
    /**
     * The timestamp is saved only when both cache sweeps finish without throwing; on failure the
     * previous time stays, and the continuation still receives null.
     */
    fun run() {
        try {
            // Clear internal cache
            application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            
            // Clear external cache
            application.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
            
            // Update timestamp
            preferences.putValue(timestamp, "KEY_LAST_CACHE_CLEARED_TIME")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not the cleanup succeeded
            continuation.resume(null)
        }
    }
}
