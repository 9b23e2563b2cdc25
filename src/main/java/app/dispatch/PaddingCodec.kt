package app.dispatch

import Y6.X_2
import Y6.Z_2
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.inmobi.media.xi
import kotlin.jvm.internal.Intrinsics
import u1.k0_2
import java.util.ArrayList

/**
 * Restores a `Z_2` from a [Bundle] and pads a view by the navigation bar inset.
 */
class PaddingCodec : v6.g_2.a_2, u1.r_2 {
    override fun b(view: View, windowInsets: k0_2): k0_2 {
        // 2: navigation bars
        view.setPadding(0, 0, 0, windowInsets.a.g(2).d)
        // -1 is the ARGB color int for opaque white.
        view.setBackgroundColor(-1)
        return k0_2.b_4
    }

    override fun c(bundle: Bundle): v6.g_2 {
        val parcelableArrayList: ArrayList<Parcelable>? = bundle.getParcelableArrayList(Z_2.e)
        // A bundle without the list gives a Z_2 built with no arguments.
        if (parcelableArrayList == null) {
            return Z_2()
        }
        return Z_2((n7.b_2.a(X_2.h, parcelableArrayList) as Collection<X_2>).toTypedArray())
    }

    companion object {
        /**
         * Checks that [value] is not null, then returns [prefix] followed by [item].
         */
        @JvmStatic
        fun checkAndConcat(value: String?, expression: String, prefix: String, item: xi?): String {
            // A null value throws NullPointerException naming the expression; a null item is
            // appended as "null".
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder(prefix).append(item).toString()
        }
    }
}
