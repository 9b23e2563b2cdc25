package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the ad view through [renderer], skipping through a [SkipClickHandler]
 * bound to [canClose], reporting the shown skip button through a [SkipShownCallback]
 * and passing true as the last flag.
 */
internal class MraidAdWebViewCreator(
    private val skipCountdown: Int,
    private val webView: WebView,
    private val renderer: AdWebViewRenderer,
    private val wrapper: WebViewWrapper?,
    private val onSkip: () -> Unit,
    private val onSkipButtonShown: () -> Unit,
    private val onButtonRendered: (Boolean) -> Unit,
    private val canClose: MutableStateFlow<Boolean>
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val skipClickHandler = SkipClickHandler(canClose, onSkip)
        // Kind 0 selects the branch that logs and then runs onSkipButtonShown.
        val skipShownCallback = SkipShownCallback(onSkipButtonShown, 0)
        // Same slot order as AdWebViewCreator, with the skip handler and skip-shown callback in
        // place of the close ones, and true for isMraidMode.
        return renderer(
            context,
            webView,
            skipCountdown,
            canClose,
            onButtonRendered,
            skipClickHandler,
            skipShownCallback,
            wrapper,
            WebViewScreens.ContainerCornerRadius.dp,
            true
        )
    }
}
