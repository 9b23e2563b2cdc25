/*
 * Builds the Compose screens that host an ad WebView. The two full-screen screens get their view
 * from AdWebViewRenderer.createWebViewInstance inside AndroidView. Each keeps a per-id flow
 * recording whether a close or skip button has appeared, and the back key closes the ad only once
 * it has. The MRAID screen also collects the ad's state flow, crossfading on changes and passing
 * each state to AdStateContent. AdWebViewContent draws a given WebView with optional ad buttons
 * and a privacy policy button that is always present.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.service_locator.AppServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdWebViewSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ActivityScreenEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButtons
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdStateContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Ad
import h0.Y_2
import h0.t0_2
import kotlinx.coroutines.flow.MutableStateFlow

internal val ContainerCornerRadius = 12f

/**
 * Both arguments have defaults, so a plain call gives a renderer with the Y_2.b background and the
 * default rendered-ad content.
 */
internal fun createAdWebViewRenderer(
    background: Color = Y_2.b,
    emitAdRendered: @Composable () -> Unit = DefaultAdWebViewRendererContent.content,
): AdWebViewRenderer {
    return AdWebViewRenderer(background, emitAdRendered)
}

/**
 * Fills the screen with a Box, hosts the renderer's view inside it and runs ActivityScreenEffect
 * for the activity.
 */
@Composable
internal fun WebViewAdScreen(
    activity: Activity,
    webView: WebView,
    id: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    renderOptions: AdRendererSettings?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Y_2.b, t0_2.a)) {
        // Starts true only for id 0, so back closes that screen at once; any other id waits until
        // the renderer reports the close or skip button. It is keyed on id, so a new id resets it.
        val isCloseOrSkipButtonVisible = remember(id) { MutableStateFlow(id == 0) }
        // The factory runs when AndroidView first creates its view, and its callback both sets the
        // flag and forwards to the caller.
        AndroidView(
            factory = { context ->
                adWebViewRenderer.createWebViewInstance(
                    context = context,
                    webView = webView,
                    id = id,
                    renderOptions = renderOptions,
                    onCloseOrSkipButtonShown = {
                        isCloseOrSkipButtonVisible.value = true
                        onCloseOrSkipButtonShown()
                    },
                    onClose = onClose,
                    onButtonRendered = onButtonRendered,
                )
            },
        )

        // Always enabled, so every back press is consumed; with id 3 and no button shown yet, back
        // does nothing.
        BackHandler(enabled = true) {
            if (isCloseOrSkipButtonVisible.value) {
                onClose()
            }
        }

        ActivityScreenEffect(activity)
    }
}

/**
 * Follows the same flow as WebViewAdScreen, and also observes ad.state and hands each value to
 * AdStateContent.
 */
@Composable
internal fun MraidAdContainerScreen(
    activity: Activity,
    ad: Ad,
    webView: WebView,
    id: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    renderOptions: AdRendererSettings?,
    onVisibleChange: fc.c_2?,
    adModifier: W.h_2?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Y_2.b, t0_2.a)
            .testTag("MraidAdContainerScreen"),
    ) {
        val isCloseOrSkipButtonVisible = remember(id) { MutableStateFlow(id == 0) }
        val adState = ad.state.collectAsState()
        Crossfade(targetState = adState.value) {
            AndroidView(
                factory = { context ->
                    adWebViewRenderer.createWebViewInstance(
                        context = context,
                        webView = webView,
                        id = id,
                        renderOptions = renderOptions,
                        onCloseOrSkipButtonShown = {
                            isCloseOrSkipButtonVisible.value = true
                            onCloseOrSkipButtonShown()
                        },
                        onClose = onClose,
                        onButtonRendered = onButtonRendered,
                    )
                },
            )
        }

        // Comes after the crossfade in the Box, so it is drawn above the web view, and it
        // recomposes with each new ad state.
        AdStateContent(ad, adState.value, adModifier, onVisibleChange)

        BackHandler(enabled = true) {
            if (isCloseOrSkipButtonVisible.value) {
                onClose()
            }
        }

        ActivityScreenEffect(activity)
    }
}

/**
 * Draws an existing WebView over the given background, adding ad buttons only when a visibility
 * callback is supplied.
 */
@Composable
internal fun AdWebViewContent(
    view: WebView,
    id: Int,
    isVisible: MutableState<Boolean>,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    closeClicked: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color,
    onVisibilityChange: fc.c_2?,
    renderOptions: AdWebViewSettings?,
    rounding: Dp,
    enhancedPrivacyPolicy: Boolean,
    callbackExecutor: uc.h_2?,
) {
    Box(modifier = modifier.fillMaxSize().background(background, t0_2.a)) {
        AdWebView(view, Modifier.fillMaxSize(), renderOptions)

        if (onVisibilityChange != null) {
            // Negative values are treated as 0.
            val valueState = remember(id) {
                // For example, id -3 yields 0 and id 5 yields 5; remember(id) keeps one ValueState
                // until id changes.
                ValueState(Qb.y_2(if (id < 0) 0 else id))
            }
            val visible = isVisible.value
            AdButtons(
                valueState,
                visible,
                {
                    // Hides the buttons before notifying closeClicked, so the caller already sees
                    // isVisible as false.
                    isVisible.value = false
                    closeClicked()
                },
                onClose,
                onButtonRendered,
                onVisibilityChange,
                enhancedPrivacyPolicy,
                callbackExecutor,
            )
        }

        // The privacy button is drawn in every case, aligned inside the Box and inset by the
        // rounding value.
        val privacyModifier = Modifier.align(a0.b_2.a_2.g).padding(rounding)
        val platformBridge = AppServices.createPlatformBridge()
        // Opens a clicked URL through the platform bridge; the remembered lambda is replaced
        // whenever the bridge instance differs between compositions.
        val onPrivacyClick = remember(platformBridge, "https://cdn.example/privacy.html") {
            { url: String -> platformBridge.openUrl(url) }
        }
        val privacyButton: @Composable BoxScope.((Any?) -> Unit) -> Unit = { buttonRendered ->
            PrivacyPolicyButton(
                modifier = privacyModifier,
                onClick = onPrivacyClick,
                onButtonRendered = buttonRendered,
            )
        }
        // The privacy button reports its rendering through the same onButtonRendered callback as
        // the ad buttons.
        privacyButton(onButtonRendered)
    }
}
