package app.mapping

import request.MapperContext

/**
 * Generic interface to indicate that a mapper will take object of class [T] and map them to [V] type.
 *
 * @param T - type to map from.
 * @param V - type to map to.
 */
interface Mapper<T : Any, V> {
    /**
     * Map object to another
     *
     * @param input - object that should be converted
     * @param mapperContext - required context object
     *
     * @return input mapped to output type, or null if it can't be mapped
     */
    fun map(input: T, mapperContext: MapperContext): V?
}
