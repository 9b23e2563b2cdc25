package app.mapping

import android.content.ContentResolver
import android.net.Uri
import request.MapperContext

/**
 * {@link Mapper} which converts {@code android.resource} schema {@link Uri} type with package name and
 * resource type and name inside it, e.g.:
 *     "android.resource://<package>/raw/<name>"
 * into URI which contains package name and resource id, e.g.:
 *     "android.resource://<package>/<id>"
 *
 * Additional parameters supplied, if any, are ignored.
 */
class ResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(input: Uri, mapperContext: MapperContext): Uri? {
        // Only android.resource URIs with an authority and exactly two segments, type then name,
        // are handled; others give null.
        if (ContentResolver.SCHEME_ANDROID_RESOURCE != input.scheme || input.authority.isNullOrBlank() || input.pathSegments.size != 2) {
            return null
        }

        val authority = input.authority ?: ""
        // The authority is used as the package name, so an unknown package makes this call throw.
        val resources = mapperContext.context.packageManager.getResourcesForApplication(authority)
        // Segment 0 is the resource type and segment 1 its name, e.g. raw/<name>.
        val resourceId = resources.getIdentifier(input.pathSegments[1], input.pathSegments[0], authority)
        if (resourceId != 0) {
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${authority}/${resourceId}")
        }
        // getIdentifier returns 0 when nothing matches; that throws rather than returning null.
        throw IllegalStateException("Invalid android.resource URI: $input")
    }
}
