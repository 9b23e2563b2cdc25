package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Pfx thread util SingletonClass.
 * This asynchronously processes.
 * Singleton Class.
 *
 */
class PFXThreadUtil private constructor() {

    companion object {
        // static
        private val mainHandler = Handler(Looper.getMainLooper())
        private val adIdClientThread = HandlerThread("PFXAdvertisingIdClientThread")
        private val subThread = HandlerThread("PFXSubThread")

        private var adIdClientHandler: Handler? = null
        private var subThreadHandler: Handler? = null

        /**
         * Get the instance.
         *
         * @return the instance
         */
        val instance: PFXThreadUtil
            get() = ThreadUtilHolder.instance

    }

    /**
     * Run AdIdClient thread
     *
     * @param runnable Runnable
     */
    @Synchronized
    fun runAdvertisingIdClientThread(runnable: Runnable) {
        // @Synchronized on the single instance makes sure concurrent callers start the thread and
        // create its handler only once.
        val thread = adIdClientThread // 広告ID取得用スレッド
        // A Thread can be started only once, and a second start() throws. The isAlive check keeps
        // repeat calls from doing that.
        if (!thread.isAlive) { // まだ起動されていなかったらおこす（二重起動防止
            thread.start()
        }
        if (null == adIdClientHandler) {
            // getLooper blocks until the started thread has prepared its looper. The handler is
            // then created once and reused for every post.
            adIdClientHandler = Handler(thread.looper)
        }
        adIdClientHandler?.post(runnable)
    }

    /**
     * Run main thread.
     *
     * @param runnable Runnable
     */
    @Synchronized
    fun runOnMainThread(runnable: Runnable) {
        // The runnable is always queued, even when called from the main thread, so it runs after
        // the current main-thread work.
        mainHandler.post(runnable)
    }

    /**
     * Run on main thread if needed.
     *
     * @param runnable Runnable
     */
    @Synchronized
    fun runOnMainThreadIfNeeded(runnable: Runnable) {
        // On the main thread the runnable runs synchronously before this returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * Run on sub thread.
     *
     * @param runnable Runnable
     */
    @Synchronized
    fun runOnSubThread(runnable: Runnable) {
        val thread = subThread
        if (!thread.isAlive) { // まだ起動されていなかったらおこす（二重起動防止
            thread.start()
        }
        if (null == subThreadHandler) {
            subThreadHandler = Handler(thread.looper)
        }
        subThreadHandler?.post(runnable)
    }

    /**
     * PFX ThreadUtil Holderクラス
     *
     */
    private object ThreadUtilHolder {
        val instance = PFXThreadUtil()
    }
}
