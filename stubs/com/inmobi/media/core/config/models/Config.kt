// Stand-in for the InMobi SDK's config model (absent here) that com/inmobi/media/ValidatedConfigResponseModel holds; the callers use no members of it.
package com.inmobi.media.core.config.models

open class Config
