package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import request.MapperContext

/**
 * Mapper that gets file {@link Uri} of resource, referenced with resource id.
 *
 * Additional parameters supplied, if any, are ignored.
 */
class ResourceIdToUriMapper : Mapper<Int, Uri?> {
    override fun map(input: Int, mapperContext: MapperContext): Uri? {
        val context = mapperContext.context
        // An id unknown to this app's resources yields null instead of throwing.
        try {
            if (context.resources.getResourceEntryName(input) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        // The URI always uses this app's package name, whatever package owns the id.
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${input}")
    }
}
