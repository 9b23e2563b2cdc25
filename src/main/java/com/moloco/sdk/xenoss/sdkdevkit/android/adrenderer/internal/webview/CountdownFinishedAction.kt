/*
 * Marks the ad as closable once its countdown ends, then notifies the button-rendered callback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import com.moloco.sdk.internal.MolocoLogger

/**
 * Handles the behavior when countdown finishes
 */
internal class CountdownFinishedAction(
    private val canClose: MutableState<Boolean>,
    private val onButtonRendered: () -> Unit
) : () -> Unit {
    override fun invoke() {
        MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
        // Set before the callback runs, so the callback sees canClose already true.
        canClose.value = true
        onButtonRendered()
    }
}
