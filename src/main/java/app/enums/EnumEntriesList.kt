package app.enums

import Rb.d_2
import Rb.p_2
import java.io.Serializable
import java.util.RandomAccess

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : d_2<T>(), EnumEntries<T>, RandomAccess, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        // The index is checked against the size before the array is read.
        d_2.a_2.b(index, entries.size)
        return entries[index]
    }

    /**
     * Relies on entries being in ordinal order: an element counts only if the slot at its ordinal
     * holds that same instance.
     */
    override fun contains(element: T): Boolean = p_2.w(element.ordinal, entries) === element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (p_2.w(ordinal, entries) === element) ordinal else -1
    }

    /**
     * Each constant appears at most once, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
