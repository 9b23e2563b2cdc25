/*
 * Presents an enum entries array as a list, looking elements up by ordinal rather than by
 * scanning.
 */
package app.enums

import java.util.Objects
import java.io.Serializable
import java.util.RandomAccess

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, RandomAccess, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        Objects.checkIndex(index, entries.size)
        return entries[index]
    }

    /**
     * Found only if the slot at its ordinal holds that same instance.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each entry appears once, so first and last index agree.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
