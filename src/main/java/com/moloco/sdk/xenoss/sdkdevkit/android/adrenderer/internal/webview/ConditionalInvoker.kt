package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import java.util.regex.Matcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Function whose behaviour is selected by [kind].
 * Kind 0 runs the callback in [second] only if the state flow in [first] holds true;
 * any other kind finds the first match of the regex in [first] in the text in [second].
 */
internal class ConditionalInvoker(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reads the flow's current value once. While it is false, the callback is skipped,
                // not deferred.
                if ((first as MutableStateFlow<Boolean>).value) {
                    (second as () -> Any?).invoke()
                }
                // Returns Unit whether or not the callback ran, so callers cannot tell the two
                // cases apart.
                Unit
            }
            else -> {
                val input = second as String
                val regex = first as oc.i_2
                val matcher: Matcher = regex.a.matcher(input)
                S.n_2.b(matcher, 0, input)
            }
        }
    }
}
