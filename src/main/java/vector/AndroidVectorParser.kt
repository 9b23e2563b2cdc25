/*
 * Wraps an XmlResourceParser and collects in config the changing-configuration bits of the
 * TypedArrays read through it.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import l1.k_2

import n0.g_2

public data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {
    public val stack: g_2 = g_2().apply { a = FloatArray(64) }

    /**
     * Reads index i only when k_2.d returns true for the parser and name, and returns default
     * otherwise. Either way, the array's changingConfigurations are ORed into config.
     */
    public fun readFloat(typedArray: TypedArray, name: String, i: Int, default: Float): Float =
        (if (k_2.d(xmlParser, name)) typedArray.getFloat(i, default) else default)
            .also { addChangingConfigurations(typedArray.changingConfigurations) }

    public fun addChangingConfigurations(changingConfigurations: Int) {
        config = config or changingConfigurations
    }
}
