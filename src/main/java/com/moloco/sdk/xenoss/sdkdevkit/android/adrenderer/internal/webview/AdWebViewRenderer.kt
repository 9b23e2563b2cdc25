/*
 * Builds the ad's view as a ComposeView whose content is WebViewWithCountdown, forwarding each
 * invoke argument in order together with the countdown duration and tick callback fixed at
 * construction. AdWebViewCreator calls it with a close handler and false as the last flag, and
 * MraidAdWebViewCreator calls it with a skip handler and true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the ComposeView that shows the WebView content.
 *
 * @property countdownMillis Countdown duration handed to the content
 * @property onTick Callback handed to the content
 */
internal class AdWebViewRenderer(
    private val countdownMillis: Long,
    private val onTick: (Long, Int) -> Unit
) : (
    Context,
    WebView,
    Int,
    MutableStateFlow<Boolean>,
    (Boolean) -> Unit,
    () -> Any?,
    () -> Any?,
    WebViewWrapper?,
    Dp,
    Boolean
) -> View {
    override fun invoke(
        context: Context,
        webView: WebView,
        skipCountdown: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (Boolean) -> Unit,
        onClick: () -> Any?,
        onCloseOrSkipButtonShown: () -> Any?,
        wrapper: WebViewWrapper?,
        cornerRadius: Dp,
        isMraidMode: Boolean
    ): View {
        return ComposeView(context).apply {
            // Sets a fixed view id, so every view this returns carries the same id.
            id = 2131362320
            // setContent only records the composable; WebViewWithCountdown runs when the
            // ComposeView composes, using the arguments the lambda captured.
            setContent {
                WebViewWithCountdown(
                    webView,
                    canClose,
                    skipCountdown,
                    onButtonRendered,
                    onClick,
                    onCloseOrSkipButtonShown,
                    countdownMillis,
                    onTick,
                    wrapper,
                    cornerRadius,
                    isMraidMode
                )
            }
        }
    }
}
