package startup

import analytics.MainThreadPoster
import com.fenbevik.roulette.views.RouletteApplication

/**
 * Start-up work that RouletteApplication runs on a thread of its own: once it has run, tasks
 * posted through MainThreadPoster (the app-open ad loads) go to the main thread.
 */
class StartupTask(val app: RouletteApplication, val kind: Int) : Runnable {
    override fun run() {
        MainThreadPoster.ready = true
    }
}
