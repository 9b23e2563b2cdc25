/*
 * Callback that updates an activity from a result. Kind 1 sets MainActivity's volume icon from a
 * mute flag, and any other kind loads a roulette list into ListRouletteActivity and its adapter.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.ListRouletteActivity

internal class ResultDispatcher(
  private val target: KeyEvent.Callback,
  private val kind: Int,
) : (Any?) -> Unit {
  public override fun invoke(p1: Any?): Unit = when (kind) {
    1 -> run {
      val isMuted = p1 as Boolean

      val activity = target as MainActivity

      // The volume icon shows stop while sound is muted and play otherwise.
      val icon = if (isMuted) {
        ContextCompat.getDrawable(activity, R.drawable.baseline_stop_24)
      } else {
        ContextCompat.getDrawable(activity, R.drawable.baseline_play_arrow_24)
      }

      activity.binding.ivVolume.setImageDrawable(icon)
    }
    else -> run {
      val rl = p1 as ArrayList<app.roulette.data.RouletteEntity>?

      val ac = target as ListRouletteActivity

      // A null or empty list returns early, so the screen keeps whatever items it already shows.
      if (rl.isNullOrEmpty()) {
        return@run Unit
      }

      ac.items = rl

      ac.adapter?.apply {
        // The open position is reset to -1 before the adapter takes the new items and redraws the
        // whole list.
        openPosition = -1
        items = rl
        notifyDataSetChanged()
      }

      // originalItems is appended to, not replaced, so two deliveries of 3 items leave it holding
      // 6.
      ac.originalItems.addAll(rl)

      Unit
    }
  }
}
