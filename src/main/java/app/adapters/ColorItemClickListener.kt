/*
 * Selects the tapped swatch's color, rebinds every row so the marks move, then passes the color to
 * the adapter's listener if one is set.
 */
package app.adapters

import android.view.View

internal class ColorItemClickListener(
    private val adapter: ColorAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(adapter) {
            selectedColor = colors[position]
            notifyDataSetChanged()
            listener?.invoke(colors[position])
        }
    }
}
