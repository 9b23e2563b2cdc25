package app.dispatch

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.TaskCompletionSource
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import u1.k0_2
import v6.g0_2
import v6.i0_2

/**
 * Forwards a single callback to [target]:
 *
 * * [accept] completes a [TaskCompletionSource] with the given value.
 * * [b] applies the system bar insets to a view's side margins and to the premium screen's
 *   bottom padding.
 * * [invoke] notifies a player listener; [kind] 1 reports an error, any other kind a state change.
 */
class ListenerAdapter(
    val target: Any,
    val kind: Int,
) : d2.l_2.a_2,
    u1.r_2,
    n7.r_2.a_2,
    tb.b_2 {

    /**
     * setResult throws IllegalStateException if the task is already complete, so each instance
     * should complete its source once.
     */
    override fun accept(value: Any?) {
        (target as TaskCompletionSource<Any?>).setResult(value)
    }

    override fun b(view: View, windowInsets: k0_2): k0_2 {
        // 519: system bars
        val insets = windowInsets.a.g(519)
        // The view must have margin layout params, otherwise this cast throws.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = insets.a
        lp.rightMargin = insets.c
        // Assigning the params back makes the view apply the new margins.
        view.layoutParams = lp
        val binding = (target as NewPremiumActivity).binding
        binding.bottomBar.setPadding(0, 0, 0, insets.d)
        return windowInsets
    }

    override fun invoke(listener: Any?) {
        // Only kind 1 reports an error; every other value, including 0 and negatives, reports a
        // state change.
        when (kind) {
            1 -> {
                val errorListener = listener as a2.z_2.c_2
                errorListener.onPlayerError((target as j2.W_2).f)
            }
            else -> {
                val stateListener = listener as i0_2.c_2
                val state = target as g0_2
                stateListener.onPlayerStateChanged(state.l, state.e)
            }
        }
    }
}
