/*
 * Delegate that holds a value and lets subclasses veto or react to writes: setValue asks
 * beforeChange first and calls afterChange after storing.
 */
package delegates

import kotlin.reflect.KProperty

public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) { }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        val oldValue = this.value
        // A false result discards the write; afterChange still runs when newValue equals oldValue.
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        this.value = newValue
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
