package analytics

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.y_2
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T: Any?>: y_2<T>() {
    val pending = AtomicBoolean(false)
    override fun e(owner: LifecycleOwner,
        observer: z_2<in T>) {
        // Only a warning: the extra observer is still registered below.
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        super.e(owner, OnceObserver(
            this, observer))
    }

    override fun j(t: T?) {
        // Set before the value reaches the base class.
        pending.set(true)
        super.j(t)
    }
}
