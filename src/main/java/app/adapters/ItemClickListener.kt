package app.adapters

import android.os.SystemClock
import android.view.View
import com.fenbevik.roulette.models.SoundModel

/**
 * Handles a tap on a Background-Music item: updates UI and delays
 * the actual commit by 300 ms so rapid taps only apply the last one.
 */
internal class ItemClickListener(
    private val adapter: BackgroundMusicAdapter,
    private val position: Int,
    private val item: SoundModel,
    private val holder: BackgroundMusicAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0) Tell RecyclerView to rebind the old selection so it's cleared.
        adapter.notifyItemChanged(adapter.selectedIndex)

        // 1) Double-tap logic
        val now = SystemClock.elapsedRealtime()
        // A tap less than 300 ms after the previous one cancels the pending apply, so a burst of
        // taps commits only the last.
        if ((now - adapter.lastClickTime) < 300L) {
            adapter.handler?.removeCallbacksAndMessages(null)
        }

        // 2) Schedule the actual apply logic after delay
        adapter.handler?.postDelayed(
            ApplySelectionRunnable(adapter, position),
            300L
        )

        // 3) Immediate UI feedback
        if (adapter.premiumUnlocked || item.isPremium == false) {
            holder.binding.ivTick.visibility = View.VISIBLE
            // Only an explicit isPremium == false passes the second test, so a null flag is gated
            // like a premium row.
            adapter.selectedIndex = position
        }

        adapter.lastClickTime = SystemClock.elapsedRealtime()
    }
}
