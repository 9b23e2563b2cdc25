// Stand-in for the image library's URI helpers (absent here), written from app/mapping/UriToFileMapper.
package app.memory

import android.content.ContentResolver
import android.net.Uri

object UriUtils {
    @JvmStatic
    fun isContentUri(uri: Uri?): Boolean = uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme
}
