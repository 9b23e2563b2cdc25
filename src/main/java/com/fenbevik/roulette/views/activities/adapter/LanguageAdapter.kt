/*
 * Lists every Languages value as its detail text followed by the localized name from languagesName
 * at the same index, and ticks the saved language. A tap on a different row while clicks are
 * enabled moves the tick and passes the chosen Languages to the listener set through
 * setListenerItemOnClick. A tap on the current row, or any tap while clicks are disabled, does
 * nothing.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.common.Languages
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.languagesName
import com.fenbevik.roulette.databinding.ItemSoundBinding

class LanguageAdapter(context: Context) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    private var mContext = context
    private var listLanguage = Languages.values()
    private var isItemClickEnable = true
    /**
     * Read once at construction, with 0 as fallback, and used as an index into Languages.values().
     */
    private var itemSelectedPos =
        PrefUtils.getInstance(context).getValue("KEY_LANGUAGE_SETTING", 0)

    /**
     * While this is false, taps are ignored entirely and neither the tick nor the listener
     * changes.
     */
    fun setItemClickEnable(enable: Boolean) {
        this.isItemClickEnable = enable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = listLanguage.size
    private var itemOnClickListener: ((Languages) -> Unit)? = null
    fun setListenerItemOnClick(itemOnClickListener: (Languages) -> Unit) {
        this.itemOnClickListener = itemOnClickListener
    }

    inner class ViewHolder(private val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Example: position 2 shows values()[2].detail and then the string for
            // languagesName[2] in parentheses, so languagesName must have an entry for each
            // language.
            binding.tvTitle.text = listLanguage[position].detail + " (" +
                    mContext.resources.getString(languagesName[position]) + ")"
            if (position == itemSelectedPos) {
                binding.ivTick.visibility = View.VISIBLE
            } else {
                binding.ivTick.visibility = View.GONE
            }
            binding.itemContainer.setOnClickListener {
                if (position != itemSelectedPos && isItemClickEnable) {
                    // Both the old and the new rows are notified so that each rebinds against the
                    // updated index.
                    notifyItemChanged(itemSelectedPos)
                    itemSelectedPos = position
                    notifyItemChanged(itemSelectedPos)
                    itemOnClickListener?.invoke(listLanguage[position])
                }
            }
        }
    }

}
