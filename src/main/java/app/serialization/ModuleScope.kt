/*
 * Holds the mutable lookup tables that PolymorphicModuleBuilder.registerIn fills, all keyed
 * loosely as Any.
 */
package app.serialization

class ModuleScope {
    val contextualSerializers: HashMap<Any, Any> = HashMap()
    /**
     * Maps each base class to its own map from subclass to serializer.
     */
    val polymorphicSerializers: HashMap<Any, HashMap<Any, Any>> = HashMap()
    val polymorphicDefaults: HashMap<Any, Any> = HashMap()
    val polymorphicSerialNames: HashMap<Any, HashMap<Any, Any>> = HashMap()
    val providers: HashMap<Any, Any> = HashMap()
}
