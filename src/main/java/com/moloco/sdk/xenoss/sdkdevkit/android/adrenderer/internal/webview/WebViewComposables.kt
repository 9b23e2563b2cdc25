/*
 * Puts the given WebView into the UI through AndroidView, then shows the watcher's content when a
 * watcher is given. Factory and effect are remembered per WebView, and the effect is keyed on it
 * too.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.PasscodeTextWatcher

/**
 * Shows the WebView inside an AndroidView, lets [watcher] add its content
 * and registers a disposable effect keyed on the WebView.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun WebViewComposable(
    webView: WebView,
    modifier: Modifier,
    watcher: PasscodeTextWatcher?
) {
    val factory = remember(webView) { WebViewContainerFactory(webView, 0) }
    AndroidView(
        factory = factory as (Context) -> View,
        modifier = modifier
    )

    if (watcher != null) {
        watcher.Content {}
    }

    val effect = remember(webView) { DisposableWebViewEffect(webView, 0) }
    // When composition leaves or the WebView changes, the effect removes the WebView from its
    // parent and sets it GONE.
    DisposableEffect(webView, effect as DisposableEffectScope.() -> DisposableEffectResult)
}
