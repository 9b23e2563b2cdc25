/*
 * Declares what a serializer module answers: a polymorphic serializer chosen by runtime value, a
 * polymorphic deserializer chosen by serialized class name, and a contextual serializer for a
 * class and its type-argument serializers. It also reports emptiness.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Sealed, so implementations are limited to this package and module.
 */
sealed class SerializersModule {
    abstract fun <T : Any> getPolymorphicSerializer(
        baseClass: KClass<in T>,
        value: T,
    ): SerializationStrategy<T>?

    abstract fun getPolymorphicDeserializer(
        serializedClassName: String?,
        baseClass: KClass<*>,
    ): DeserializationStrategy<*>?

    abstract fun <T : Any> getContextual(
        kclass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>?

    abstract fun isEmpty(): Boolean
}
