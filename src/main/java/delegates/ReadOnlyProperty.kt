/*
 * Declares the getValue operator a read-only property delegate must provide.
 */
package delegates

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
