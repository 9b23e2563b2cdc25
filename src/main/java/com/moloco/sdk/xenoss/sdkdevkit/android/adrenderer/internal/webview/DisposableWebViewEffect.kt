package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.os.Process
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope

/**
 * Function whose behaviour is selected by [kind].
 * Kind 0 is the disposable effect for the WebView held in [target];
 * any other kind handles a DataStore corruption by logging it and returning fresh preferences.
 */
internal class DisposableWebViewEffect(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs when the effect leaves composition or its key changes. It detaches the
                // WebView so another container can add it again, then hides it.
                val webView = target as WebView
                (input as DisposableEffectScope).onDispose {
                    (webView.parent as? ViewGroup)?.removeView(webView)
                    webView.visibility = View.GONE
                }
            }
            else -> {
                // The warning names the store and the current process id. The returned preferences
                // replace the corrupted content.
                val ex = input as F1.c_2
                Log.w(
                    d9.d_2::class.simpleName,
                    "CorruptionException in " + (target as d9.d_2).b + " DataStore running in process " +
                        Process.myPid(),
                    ex
                )
                J1.b_2(true, 1)
            }
        }
    }
}
