// Stand-in for the image library's mapper context (absent here), written from app/mapping: carries the Context a mapper needs.
package request

import android.content.Context

class MapperContext(val context: Context)
