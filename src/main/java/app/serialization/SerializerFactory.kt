/*
 * Defines two serializer factories. One yields no serializer for any type arguments, and the other
 * throws NullPointerException on every call.
 */
package app.serialization

import kotlinx.serialization.KSerializer

internal sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class NullSerializerFactory : SerializerFactory() {
        override fun createSerializer(
            typeArgumentsSerializers: List<KSerializer<*>>
        ): KSerializer<*>? = null

        // Every NullSerializerFactory instance equals every other, since it carries no state.
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        // Always fails: there is no serializer to hash.
        override fun hashCode(): Int = throw NullPointerException()
    }

    class ThrowingSerializerFactory : SerializerFactory() {
        override fun createSerializer(
            typeArgumentsSerializers: List<KSerializer<*>>
        ): KSerializer<*>? = throw NullPointerException()
    }
}
