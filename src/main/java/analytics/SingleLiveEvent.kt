/*
 * A MutableLiveData that logs a warning when a second observer registers while one is active. It
 * wraps every observer in an OnceObserver bound to this event.
 */
package analytics

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T: Any?>: MutableLiveData<T>() {
    val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner,
        observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, OnceObserver(
            this, observer))
    }

    /**
     * pending is raised before super.setValue because LiveData notifies active observers
     * synchronously inside that call.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
