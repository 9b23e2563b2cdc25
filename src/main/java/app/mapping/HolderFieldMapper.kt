package app.mapping

import request.MapperContext
import result.ResultHolder

/**
 * Mapper that converts {@link ResultHolder} to its underlying value.
 *
 * Additional parameters supplied, if any, are ignored.
 */
class HolderFieldMapper : Mapper<ResultHolder, Any?> {

    override fun map(input: ResultHolder, mapperContext: MapperContext): Any? {
        // Returns the held value as is, so a null value maps to null.
        return input.value
    }
}
