package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Wraps an existing WebView in a FrameLayout.
 * The WebView is detached from its current parent first.
 *
 * @param context The Android context to use for creating the container
 * @param webView The WebView to wrap
 * @return A FrameLayout containing the WebView
 */
fun wrapInFrameLayout(context: Context, webView: WebView): FrameLayout {
    // Check if the WebView is already attached to a parent
    val parent = webView.parent as? ViewGroup
    // A View can have only one parent, and addView below throws if the WebView is still attached
    // elsewhere, so it is removed first.
    if (parent != null) {
        parent.removeView(webView)
    }

    // Transparent so the container shows through. Visible again because the dispose effect leaves
    // the WebView GONE.
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.visibility = View.VISIBLE

    val container = FrameLayout(context)

    // Add the WebView to the container with layout params that fill the container
    container.addView(
        webView,
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    )

    return container
}
