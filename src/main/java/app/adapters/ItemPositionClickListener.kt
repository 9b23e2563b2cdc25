/*
 * Sends the tapped roulette item and its index to selectionListener, using holder.layoutPosition
 * at tap time so a moved row reports its current place.
 */
package app.adapters

import android.view.View

internal class ItemPositionClickListener(
    private val adapter: RouletteListAdapter,
    private val holder: RouletteListAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.run {
            selectionListener?.invoke(items[holder.layoutPosition], holder.layoutPosition)
        }
    }
}
