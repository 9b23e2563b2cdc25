package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * FlowCollector that writes every collected value into [target].
 *
 * @param target MutableStateFlow<Boolean> to update with the collected values
 */
internal class ValueCollector<T>(
    private val target: MutableStateFlow<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // StateFlow ignores a write equal to its current value, so repeated values notify no
        // collectors.
        target.value = value
    }
}
