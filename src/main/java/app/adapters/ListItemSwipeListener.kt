package app.adapters

import com.chauthai.swipereveallayout.SwipeRevealLayout

class ListItemSwipeListener(
    private val adapter: RouletteListAdapter,
    private val holder: RouletteListAdapter.ItemViewHolder
) : SwipeRevealLayout.SwipeListener {

    // Row closed: forget it as the open row
    override fun onClosed() {
        // This clears only when the closing row is the recorded one. Closing an older row after
        // another opened keeps the newer record.
        if (adapter.openPosition == holder.bindingAdapterPosition) {
            adapter.openPosition = -1
        }
    }

    // Row opened: remember it as the open row
    override fun onOpened() {
        // bindingAdapterPosition is -1 while the row is being removed, which reads as no open row.
        adapter.openPosition = holder.bindingAdapterPosition
    }
}
