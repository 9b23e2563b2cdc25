/*
 * Shows color swatches, each tinted with its color value, with a border on the selected color and
 * a check on colors found in a second list. Callers fill it through setList. A tap stores the
 * tapped color as selected, redraws every row and passes the color to onClick. Selection is kept
 * by color value, not by position, so equal values in the list all get the border.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.isDarkMode

class ColorSelectionAdapter(val context: Context, var onClick: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<ColorSelectionAdapter.ViewHolder>() {
    companion object {
        /**
         * Position whose swatch always shows a border outside dark mode.
         */
        private const val COLOR_SPECIAL = 48
    }

    var mListAllColor = ArrayList<Int>()
    var mColorSelected = -1
    var mListColorItem = ArrayList<Int>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var color: ImageView = itemView.findViewById(R.id.img_Color)
        var border: ImageView = itemView.findViewById(R.id.borderColor)
        var check: ImageView = itemView.findViewById(R.id.img_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The border tint is reset on each bind because a recycled holder may still carry the grey
        // tint from the special position.
        holder.border.setColorFilter(ContextCompat.getColor(context, R.color.border_color))
        holder.color.setColorFilter(mListAllColor[position])
        holder.border.visibility = if (mListAllColor[position] == mColorSelected) View.VISIBLE else View.INVISIBLE
        if (mListColorItem.contains(mListAllColor[position])) {
            holder.check.visibility = View.VISIBLE
        } else holder.check.visibility = View.INVISIBLE
        holder.itemView.setOnClickListener {
            // notifyDataSetChanged follows because any row may gain or lose the border when the
            // selected value changes.
            mColorSelected = mListAllColor[position]
            notifyDataSetChanged()
            onClick?.invoke(mListAllColor[position])
        }
        // This applies only when the list has more than 48 entries; in light mode that swatch
        // keeps a visible border, grey unless it is the selected color, in which case it keeps
        // border_color.
        if (position == COLOR_SPECIAL && !isDarkMode(context)) {
            holder.border.visibility = View.VISIBLE
            if (mColorSelected != mListAllColor[COLOR_SPECIAL]) {
                holder.border.setColorFilter(ContextCompat.getColor(context, R.color.grey))
            }
        }
    }

    override fun getItemCount(): Int {
        return mListAllColor.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(listAllColor: ArrayList<Int>, listColorItem: ArrayList<Int>, colorSelected: Int) {
        this.mListAllColor = listAllColor
        this.mColorSelected = colorSelected
        this.mListColorItem = listColorItem
        notifyDataSetChanged()
    }
}
