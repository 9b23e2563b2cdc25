package app.mapping

import android.net.Uri
import request.MapperContext

/**
 * {@link Mapper} which parses a string into a {@link Uri}.
 *
 * Additional parameters supplied, if any, are ignored.
 */
class StringToUriMapper : Mapper<String, Uri?> {
    override fun map(input: String, mapperContext: MapperContext): Uri? {
        // Uri.parse does not validate, so malformed strings still give a Uri.
        return Uri.parse(input)

    }
}
