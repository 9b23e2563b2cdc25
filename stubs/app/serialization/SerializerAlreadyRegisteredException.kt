// Stand-in for kotlinx-serialization's module exception (internal to the library, so not reachable), written from PolymorphicModuleBuilder.
package app.serialization

class SerializerAlreadyRegisteredException(message: String) : IllegalArgumentException(message)
