/*
 * Reports the tapped roulette item to listener with false, looked up by holder.layoutPosition at
 * tap time; ToggleOnClickListener sends true.
 */
package app.adapters

import android.view.View

internal class ToggleOffClickListener(
    private val adapter: RouletteListAdapter,
    private val holder: RouletteListAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.run {
            listener?.invoke(items[holder.layoutPosition], false)
        }
    }
}
