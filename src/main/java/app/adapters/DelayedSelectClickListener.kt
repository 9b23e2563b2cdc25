package app.adapters

import android.os.SystemClock
import android.view.View
import com.fenbevik.roulette.models.SoundModel

/**
 * Tap on a decision sound row: moves the check mark at once where allowed and applies the choice
 * (SoundDecisionApplyRunnable) 300 ms later, so rapid taps only apply the last one.
 */
class DelayedSelectClickListener(
    private val adapter: SoundDecisionAdapter,
    private val position: Int,
    private val item: SoundModel,
    private val holder: SoundDecisionAdapter.SoundViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.notifyItemChanged(adapter.selectedIndex)

        val now = SystemClock.elapsedRealtime()
        if ((now - adapter.lastClickTime) < 300L) {
            adapter.mainHandler?.removeCallbacksAndMessages(null)
        }
        adapter.mainHandler?.postDelayed(SoundDecisionApplyRunnable(adapter, position), 300L)

        if (adapter.premiumUnlocked || item.isPremium == false) {
            holder.binding.ivTick.visibility = View.VISIBLE
            adapter.selectedIndex = position
        }

        adapter.lastClickTime = SystemClock.elapsedRealtime()
    }
}
