/*
 * Runs one deferred action on target, picked by kind: flipping a toggle, calling q1 on a
 * FocusTargetNode, or looking up "Content-Type" through target.
 */
package app.ui

import Nc.v_2
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda
import l4.b_2

// kind selects which of the combined function bodies runs on target.
class DeferredAction(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val holder = target as ToggleHolder
            // Reads then writes the value, so each call flips the state once.
            val toggled = !holder.toggled.value
            holder.toggled.value = toggled
            Unit
        }
        1 -> {
            (target as FocusTargetNode).q1()
            Unit
        }
        else -> (target as b_2).f.b("Content-Type")?.let { v_2.a_2.b(it) }
    }
}
