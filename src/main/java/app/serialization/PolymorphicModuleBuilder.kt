/*
 * Collects subclass-serializer pairs for a single base class, then copies them into a ModuleScope.
 * registerSerializer only appends to registrations, and nothing reaches the scope until registerIn
 * runs. Entries added after that stay pending until registerIn is called again. registerIn keeps
 * two tables per base class, class to serializer and serial name to serializer, and rejects
 * clashes in either.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class PolymorphicModuleBuilder<Base : Any>(
    val baseClass: KClass<Base>,
) {
    val registrations = mutableListOf<Pair<KClass<*>, KSerializer<*>>>()

    fun registerIn(scope: ModuleScope) {
        for (registration in registrations) {
            val kclass = registration.first
            val serializer = registration.second
            val serialName = serializer.descriptor.serialName
            val serializers = scope.polymorphicSerializers.getOrPut(baseClass) { HashMap() }
            val serialNames = scope.polymorphicSerialNames.getOrPut(baseClass) { HashMap() }
            val existingSerializer = serializers[kclass]

            // Registering the same class twice with an equal serializer passes, so calling
            // registerIn repeatedly is allowed. A different serializer throws, and pairs copied
            // earlier in this loop stay written.
            if (existingSerializer != null && existingSerializer != serializer) {
                throw SerializerAlreadyRegisteredException("Serializer for $kclass already registered in the scope of $baseClass")
            }

            val existingSerialName = serialNames[serialName]
            if (existingSerialName != null && existingSerialName != serializer) {
                // Finds the class that owns the clashing name by reference identity, so an equal
                // but distinct serializer object will not match.
                val previousClass = serializers.entries.asSequence().firstOrNull { it.value === existingSerialName }?.key
                if (previousClass != null) {
                    throw IllegalArgumentException(
                        "Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$serialName': " +
                            "$serializer for '$kclass' and $existingSerialName for '$previousClass'"
                    )
                }
                // Reached when the name table holds a serializer that no class entry points to.
                error("Name $serialName is registered in the module but no Kotlin class is associated with it.")
            }

            // Both tables are written together, so a later lookup by name and a lookup by class
            // agree.
            serializers[kclass] = serializer
            serialNames[serialName] = serializer
        }
    }

    fun registerSerializer(
        kclass: KClass<out Base>,
        serializer: KSerializer<out Base>,
    ) {
        registrations += Pair(kclass, serializer)
    }
}
