/*
 * Keeps canClose in step with closeAvailable while the calling coroutine stays suspended in
 * collect.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mirrors every value of [closeAvailable] into [canClose].
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun SkipButtonCollector(
    closeAvailable: MutableState<Boolean>,
    canClose: MutableStateFlow<Boolean>
) {
    // snapshotFlow emits the current value, then each changed one.
    snapshotFlow { closeAvailable.value }
        .collect(ValueCollector<Boolean>(canClose))
}
