/*
 * Pairs a config response code with its Config in one internal value.
 */
package com.inmobi.media

import com.inmobi.media.core.config.models.Config

internal data class ValidatedConfigResponseModel(val configResponseCode: Int, val config: Config)
