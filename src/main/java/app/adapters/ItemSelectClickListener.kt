/*
 * Passes the tapped roulette item, found by holder.layoutPosition at tap time, to dragCallback;
 * nothing happens while dragCallback is null.
 */
package app.adapters

import android.view.View

internal class ItemSelectClickListener(
    private val adapter: RouletteListAdapter,
    private val holder: RouletteListAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.run {
            dragCallback?.invoke(items[holder.layoutPosition])
        }
    }
}
