/*
 * Serves as a view factory for AndroidView: with kind 0 it wraps the held WebView in a fresh
 * FrameLayout that it fills, made transparent and visible. WebViewComposable creates it with kind
 * 0 and remembers it per WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.inmobi.media.W_2
import com.inmobi.media.Z_2

/**
 * Function whose behaviour is selected by [kind].
 * Kind 0 places the WebView held in [target] in a new FrameLayout built from the given Context.
 */
internal class WebViewContainerFactory(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = input as Context
                val container: ViewGroup = FrameLayout(context)
                val webView = target as WebView
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.visibility = View.VISIBLE
                // addView throws if the WebView still has a parent; DisposableWebViewEffect
                // removes it from its parent on dispose, before it is added here again.
                container.addView(
                    webView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                container
            }
            else -> Z_2.a(target as Z_2, input as W_2)
        }
    }
}
