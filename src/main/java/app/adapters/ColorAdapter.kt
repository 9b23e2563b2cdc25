/*
 * Shows color swatches, each tinted with its own color, with a check mark on any swatch equal to
 * selectedColor and a second mark on swatches found in checkedColors. A tap goes through
 * ColorItemClickListener, which sets selectedColor, rebinds all rows and passes the color to
 * listener. Matching is by color value, so duplicate colors are marked together.
 */
package app.adapters

import analytics.isDarkMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ColorSelectionHandler
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.ColorSelectionActivity

internal class ColorAdapter(
    private val activity: ColorSelectionActivity,
    internal val listener: ColorSelectionHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at -1, which as an ARGB int is opaque white, so a white swatch matches it before any
     * tap.
     */
    internal var selectedColor = -1
    internal var colors: ArrayList<Int> = arrayListOf()
    internal var checkedColors: ArrayList<Int> = arrayListOf()

    override fun getItemCount() = colors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ViewHolder)
        // Every bind first resets the mark's tint to primary, because the row 48 case below may
        // have changed it on a recycled holder.
        val activeColor = ContextCompat.getColor(activity, R.color.primary)
        viewHolder.checkMark.setColorFilter(activeColor)
        viewHolder.colorPreview.setColorFilter(colors[position])

        viewHolder.checkMark.visibility =
            if (colors[position] != selectedColor) View.INVISIBLE else View.VISIBLE

        val checked = checkedColors.contains(colors[position])

        if (checked) {
            viewHolder.favoriteMark.visibility = View.VISIBLE
        } else {
            viewHolder.favoriteMark.visibility = View.INVISIBLE
        }

        viewHolder.itemView.setOnClickListener(
            ColorItemClickListener(
                adapter = this,
                position = position
            )
        )

        // In light mode row 48 always shows the check mark, tinted primary when selected and
        // neutral_b1_w9 otherwise.
        if (position == 48 && !activity.isDarkMode) {
            viewHolder.checkMark.visibility = View.VISIBLE
            if (selectedColor != colors[48])
                viewHolder.checkMark.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.neutral_b1_w9
                    )
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorPreview: ImageView = view.findViewById(R.id.img_Color)
        val checkMark: ImageView = view.findViewById(R.id.borderColor)
        val favoriteMark: ImageView = view.findViewById(R.id.img_check)
    }
}
