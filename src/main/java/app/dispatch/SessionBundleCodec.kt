package app.dispatch

import Y6.X_2
import android.os.Bundle
import android.os.Parcelable
import com.inmobi.media.xi
import kotlin.jvm.internal.Intrinsics
import v6.i0_2
import java.util.ArrayList

/**
 * Restores an `X_2` from a [Bundle], passes byte arrays through [apply] unchanged and
 * reports a player release time-out to a listener in [invoke].
 */
class SessionBundleCodec : v6.g_2.a_2, n7.r_2.a_2, h6.e_2 {

    /**
     * Only a cast: null passes through, and any non-ByteArray value throws ClassCastException.
     */
    override fun apply(o: Any?): Any? = o as ByteArray?

    override fun c(bundle: Bundle): v6.g_2 {
        val parcelableArrayList: ArrayList<Parcelable>? = bundle.getParcelableArrayList(X_2.f)
        // A bundle without the list falls back to j8.S_2.e.
        val formats: j8.v_2 = if (parcelableArrayList == null) {
            j8.S_2.e
        } else {
            n7.b_2.a(v6.M_2.p0, parcelableArrayList)
        }
        // A missing key yields an empty string rather than null.
        val string = bundle.getString(X_2.g, "")
        return X_2(string, (formats as Collection<v6.M_2>).toTypedArray())
    }

    override fun invoke(listener: Any?) {
        val playerListener = listener as i0_2.c_2
        val timeout = v6.L_2("Player release timed out.")
        // A new time-out exception is built on every call.
        playerListener.i(v6.n_2(2, timeout, 1003))
    }

    companion object {
        /**
         * Checks that [value] is not null, then starts a builder with [prefix], [item] and [suffix].
         */
        @JvmStatic
        fun checkAndBuild(value: String?, expression: String, prefix: String, item: xi?, suffix: String?): StringBuilder {
            // A null value throws NullPointerException naming the expression; a null item or
            // suffix is appended as the text "null".
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder(prefix).append(item).append(suffix)
        }
    }
}
