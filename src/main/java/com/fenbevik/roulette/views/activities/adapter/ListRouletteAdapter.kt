/*
 * Shows the saved roulettes as swipe-to-reveal rows, each drawing its items in a CircleView with
 * dark- or light-mode decoration images. Click listeners are attached once per holder at creation
 * and look up the entity by the holder's current layout position in mListRoulette. They therefore
 * follow whichever list setList last installed and any swaps made by onItemMove. After reordering,
 * resetIndex writes each entity's new position into its indexRoulette.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.isDarkMode
import com.fenbevik.roulette.db.RouletteEntity
import com.fenbevik.roulette.views.CircleView

import java.util.Collections
import kotlin.math.min

/**
 * Every callback is optional, and a null callback makes that click do nothing. onClick receives
 * false from the delete icon and true from the edit icon.
 */
class ListRouletteAdapter(
    var context: Context,
    var onClick: ((RouletteEntity, isEditTitle: Boolean) -> Unit)? = null,
    var onClickSelectRoulette: ((RouletteEntity) -> Unit)? = null,
    var duplicateOnClick: ((RouletteEntity, position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<ListRouletteAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var roulette: LinearLayout = itemView.findViewById(R.id.lnLayout)
        var delete: ImageView = itemView.findViewById(R.id.imgDelete)
        var edit: ImageView = itemView.findViewById(R.id.imgEdit)
        var title: TextView = itemView.findViewById(R.id.tvTitle)
        var imgTriangle: ImageView = itemView.findViewById(R.id.img_triangle)
        var imgBigCircle: ImageView = itemView.findViewById(R.id.imgBigCircle)
        var dupalicate: TextView = itemView.findViewById(R.id.tvDuplicate)
        var swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipelayout)
        var ctLayout: ConstraintLayout = itemView.findViewById(R.id.ct_layout)
    }

    /**
     * setList stores the caller's list reference, so swaps and index updates here change that same
     * list.
     */
    private var mListRoulette: ArrayList<RouletteEntity> = arrayListOf()
    private val viewBinderHelper = ViewBinderHelper()

    init {
        // Opening one row's swipe menu closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_list, parent, false)
        val holder = ViewHolder(view)
        initOnClickListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewBinderHelper.bind(holder.swipeLayout, position.toString())
        // Rows are keyed by their position string and closed on every bind, so a recycled holder
        // never shows a previous row's open menu.
        viewBinderHelper.closeLayout(position.toString())
        holder.title.text = mListRoulette[position].title
        // A recycled holder still holds the previous CircleView, and without this removal wheels
        // would stack inside the row.
        if (holder.roulette.childCount > 0) {
            holder.roulette.removeAllViews()
        }
        holder.roulette.addView(
            CircleView(context, mListRoulette[position].listItem, true)
        )
        // The theme is read on each bind, so rows bound after a mode change pick up the matching
        // images.
        if (context.isDarkMode()) {
            holder.imgTriangle.setImageResource(R.drawable.ic_triangle_dark)
            holder.imgBigCircle.setImageResource(R.drawable.ic_big_circle_dark)
        } else {
            holder.imgTriangle.setImageResource(R.drawable.ic_triangle)
            holder.imgBigCircle.setImageResource(R.drawable.bigcircle)
        }
    }

    private fun initOnClickListener(holder: ViewHolder) {
        holder.delete.setOnClickListener {
            // The position is read at click time, not bind time, so it stays correct after moves
            // that do not rebind the row.
            onClick?.invoke(mListRoulette[holder.layoutPosition], false)
        }
        holder.edit.setOnClickListener {
            onClick?.invoke(mListRoulette[holder.layoutPosition], true)
        }
        holder.ctLayout.setOnClickListener {
            onClickSelectRoulette?.invoke(mListRoulette[holder.layoutPosition])
        }
        holder.dupalicate.setOnClickListener {
            duplicateOnClick?.invoke(mListRoulette[holder.layoutPosition], holder.layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        // The displayed count is capped without trimming the list, so with 250 entries only the
        // first 200 rows appear.
        return min(mListRoulette.size, MAX_SIZE)
    }

    /**
     * Only the two entries trade places. Moving 0 to 2 in one call swaps items 0 and 2 rather than
     * shifting item 1, and indexRoulette values stay stale until resetIndex runs.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(mListRoulette, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Stores each item's current position in the list as its roulette index.
     */
    fun resetIndex() {
        // For example, after swapping 0 and 1, the entity now first gets indexRoulette 0. The loop
        // covers the whole list, including entries beyond MAX_SIZE.
        for (index in 0 until mListRoulette.size) {
            mListRoulette[index].indexRoulette = index
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<RouletteEntity>) {
        mListRoulette = list
        notifyDataSetChanged()
    }

    companion object {
        const val MAX_SIZE = 200
    }
}
