package app.mapping

import android.net.Uri
import app.memory.UriUtils
import java.io.File
import request.MapperContext

/**
 * Mapper that converts {@link Uri} to {@link File}.
 *
 * Additional parameters supplied, if any, are ignored.
 */
class UriToFileMapper : Mapper<Uri, File> {
    override fun map(input: Uri, mapperContext: MapperContext): File? {
        // Only local paths map: content URIs, other schemes, empty paths and paths without
        // segments give null.
        return if (!UriUtils.isContentUri(input) &&
            (input.scheme == null || input.scheme == "file") &&
            input.path.orEmpty().isNotEmpty() && input.pathSegments.firstOrNull() != null
        ) {
            // The scheme is stripped before the string is used as the File path.
            File(
                if (input.scheme != null) input.buildUpon().scheme(null).build().toString() else input.toString())
        } else {
            null
        }
    }
}
