/*
 * Reads a packaged asset fully as UTF-8 text and closes the reader; open or read failures throw
 * IOException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import java.io.IOException

internal class AssetReader(val context: Context) {
    @Throws(IOException::class)
    fun readAsset(file: String): String = context.assets.open(file).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
