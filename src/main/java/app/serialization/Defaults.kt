/*
 * Exposes one shared SerializerOptions whose five leading arguments are a single imported value
 * and whose flag is false.
 */
package app.serialization

import Rb.z_2

internal object Defaults {
    val empty: SerializerOptions = z_2.a.let { key ->
        SerializerOptions(
            key,
            key,
            key,
            key,
            key,
            false
        )
    }
}
