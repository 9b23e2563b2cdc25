package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.inmobi.media.m1_2
import com.moloco.sdk.internal.MolocoLogger

/**
 * Function whose behaviour is selected by [kind].
 * Kind 0 logs that the skip button was shown and runs the callback held in [target].
 */
internal class SkipShownCallback(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                MolocoLogger.info("AdWebViewRenderer", "Skip button shown callback triggered in MraidAdContainerScreen")
                (target as () -> Any?).invoke()
                // Returns Unit rather than the callback's result, so every kind-0 call yields the
                // same value.
                Unit
            }
            else -> m1_2.e(target as m1_2)
        }
    }
}
