/*
 * Tracks whether any activity is in the foreground by counting resume and pause callbacks in
 * process-wide companion state, and pushes the result to registered listeners. ProFitXSDK.init
 * registers the single instance; callers then read isApplicationInForeground or add callbacks.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import delegates.ObservableProperty
import kotlin.reflect.KProperty

class PFXLifecycleHandler : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        resumeCount++
        mIsApplicationInForeground = resumeCount > pauseCount
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        pauseCount++
        mIsApplicationInForeground = resumeCount > pauseCount
    }

    companion object {
        private var resumeCount = 0
        private var pauseCount = 0
        /**
         * A LinkedHashSet calls listeners in registration order and ignores re-adding the same
         * function object; removal needs that same object.
         */
        private val applicationInForegroundListeners = LinkedHashSet<(isInForeground: Boolean) -> Unit>()
        private var mIsApplicationInForeground: Boolean by object : ObservableProperty<Boolean>(false) {
            override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
                // Listeners fire on every assignment, so each resume or pause notifies them even
                // when the flag keeps its value.
                applicationInForegroundListeners.forEach { it(newValue) }
            }
        }
        @JvmField
        val instance = PFXLifecycleHandler()

        @JvmStatic
        val isApplicationInForeground: Boolean
            get() = mIsApplicationInForeground

        @JvmStatic
        fun addApplicationInForegroundCallback(callback: (isInForeground: Boolean) -> Unit) {
            applicationInForegroundListeners.add(callback)
        }

        @JvmStatic
        fun removeApplicationInForegroundCallback(callback: (isInForeground: Boolean) -> Unit) {
            applicationInForegroundListeners.remove(callback)
        }
    }
}
