package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the ad view through [renderer], closing through a [CloseClickHandler]
 * bound to [canClose] and passing false as the last flag.
 *
 * @property skipCountdown The initial countdown value for close button display
 * @property onButtonRendered Callback when close/skip button is rendered
 * @property onClose Callback when user closes the ad
 */
internal class AdWebViewCreator(
    private val skipCountdown: Int,
    private val webView: WebView,
    private val renderer: AdWebViewRenderer,
    private val wrapper: WebViewWrapper?,
    private val onCloseOrSkipButtonShown: () -> Unit,
    private val onClose: () -> Unit,
    private val onButtonRendered: (Boolean) -> Unit,
    private val canClose: MutableStateFlow<Boolean>
) : (Context) -> View {
    /**
     * Each call builds a new CloseClickHandler and a new view. No handler is shared between views.
     */
    override fun invoke(context: Context): View {
        val closeHandler = CloseClickHandler(canClose, onClose)
        // Argument order must match AdWebViewRenderer.invoke. The close handler fills the onClick
        // slot, and false fills isMraidMode, the one flag separating this path from
        // MraidAdWebViewCreator.
        return renderer(
            context,
            webView,
            skipCountdown,
            canClose,
            onButtonRendered,
            closeHandler,
            onCloseOrSkipButtonShown,
            wrapper,
            WebViewScreens.ContainerCornerRadius.dp,
            false
        )
    }
}
