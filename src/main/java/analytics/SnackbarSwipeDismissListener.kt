/*
 * Handles touch on the premium snackbar's root view. A press cancels pending posts, a drag moves
 * the view by each step's rawY change, and a release either dismisses it or snaps it back and
 * reschedules.
 */
package analytics

import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.fenbevik.roulette.databinding.LayoutToastPremiumBinding
import kotlin.jvm.internal.Ref
import kotlin.math.max
import tasks.SnackbarTask

class SnackbarSwipeDismissListener(
    private val dismissing: Ref.BooleanRef,
    private val onDismiss: () -> Unit,
    private val thread: HandlerThread,
    private val binding: LayoutToastPremiumBinding,
    private val handler: Handler,
    private val touchStartY: Ref.ObjectRef<Float?>,
    private val snackbar: Snackbar
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY.element = event.rawY
                // Clears every pending post on handler, including the delayed quit from
                // showActionSnackbar, so it can't fire mid-drag.
                handler.removeCallbacksAndMessages(null)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val rawY = event.rawY
                val dy = rawY - (touchStartY.element ?: 0f)
                // Downward drags move the view, and max stops it from rising above 0.
                binding.root.y = max(binding.root.y + dy, 0f)
                // With height 100, a y of 60 marks it as dismissing, but 40 doesn't.
                dismissing.element = binding.root.y > binding.root.height / 2
                touchStartY.element = rawY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dismissing.element) {
                    onDismiss()
                    thread.quit()
                } else {
                    binding.root.y = 0f
                    // 3000 / 3L gives 1000 ms.
                    handler.postDelayed(SnackbarTask(snackbar, thread, 1), 3000 / 3L)
                }
                return true
            }
        }
        return true
    }
}
