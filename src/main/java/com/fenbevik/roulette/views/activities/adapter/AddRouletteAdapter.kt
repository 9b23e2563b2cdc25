/*
 * Adapter for editing a list of roulette items, where adapter position 0 is a header row and every
 * later position p shows mListItem[p - 1]. Listeners are attached once per holder at creation and
 * read holder.layoutPosition when an event fires, so they follow the row as it moves. Edits in the
 * name and rate fields are written straight into the shared list items, but only while isChange is
 * true. Each row can slide left to show a delete panel; indexNewDelete and indexOldDelete say
 * which row animates open and which animates closed on the next rebind. Move mode turns off
 * editing and shows sort handles; onItemMove swaps entries and resetIndex then stores the final
 * order in each item.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.R
import app.roulette.data.ItemRouletteEntity
import com.fenbevik.roulette.extensions.hideKeyBoard
import java.util.Collections

/**
 * onClick receives the item, its list index and isUpdate: false from the delete button, true from
 * the color icon.
 */
class AddRouletteAdapter(
    var context: Context,
    var onClick: ((ItemRouletteEntity, position: Int, isUpdate: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the focus listeners; the text watchers copy text into the list only while this is
     * true, so setText during a bind writes nothing back while no field has focus.
     */
    private var isChange: Boolean = false
    /**
     * Pixel distance a row scrolls left to reveal its delete panel.
     */
    private val limitScrollX = context.resources.getDimension(R.dimen.dp80).toInt()
    /**
     * List index of the row whose panel was open before and must animate closed on the next bind,
     * or -1.
     */
    private var indexOldDelete = -1
    /**
     * List index of the row whose delete panel is open, or -1 when none is.
     */
    private var indexNewDelete = -1
    /**
     * Blocks repeated delete-icon taps until 400 ms after the last accepted one.
     */
    private var isClickDelete = true
    private var animatorVisible: ObjectAnimator? = null
    private var isMoveMode = false
    var handler = Handler()
    /**
     * Starts at -1 so the first color tap always passes the DOUBLE_CLICK_TIME check.
     */
    private var clickTime: Long = -1

    companion object {
        const val RATE_TYPE = 10
        const val DOUBLE_CLICK_TIME = 1000L
    }

    var mListItem: ArrayList<ItemRouletteEntity> = ArrayList()

    /**
     * Header rows get no listeners; item rows get their watchers and click listeners here, once
     * per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RATE_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rate, parent, false)
            RateViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette, parent, false)
            val holder = ViewHolder(view)
            initTextWatchers(holder)
            initOnClickListener(holder)

            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        if (holder is ViewHolder) {
            // Shifts past the header, e.g. layout position 3 reads mListItem[2].
            val realPos = holder.layoutPosition - 1
            holder.color.setColorFilter(mListItem[realPos].color)
            val inputName = holder.inputName
            // In move mode the inputs and color icon stop taking focus, clicks and text selection,
            // and the sort handle is shown.
            inputName.isFocusable = !isMoveMode
            inputName.isFocusableInTouchMode = !isMoveMode
            inputName.isClickable = !isMoveMode
            inputName.isCursorVisible = !isMoveMode
            inputName.setText(mListItem[realPos].name)
            inputName.setSelection(0)
            inputName.setTextIsSelectable(!isMoveMode)
            val inputRate = holder.inputRate
            inputRate.setText(mListItem[realPos].rate.toString())
            inputRate.isFocusable = !isMoveMode

            inputRate.isFocusableInTouchMode = !isMoveMode
            inputRate.isClickable = !isMoveMode
            inputRate.isCursorVisible = !isMoveMode

            holder.color.isClickable = !isMoveMode
            holder.sort.visibility = if (isMoveMode) View.VISIBLE else View.GONE


            // Example: with row 2 open, tapping delete on row 4 sets old = 2 and new = 4; this
            // bind animates row 4 from 0 to limitScrollX and row 2 back to 0, and every other row
            // is reset to 0.
            if (realPos == indexNewDelete) {
                animatorVisible = ObjectAnimator.ofInt(
                    holder.itemView,
                    "scrollX",
                    0,
                    limitScrollX
                )
                animatorVisible?.start()
            } else if (realPos == indexOldDelete) {
                animatorVisible = ObjectAnimator.ofInt(
                    holder.itemView,
                    "scrollX",
                    limitScrollX,
                    0
                )
                animatorVisible?.start()
            } else {
                holder.itemView.scrollTo(0, 0)
                holder.imDelete.visibility = View.VISIBLE
            }
        }
    }

    private fun initOnClickListener(holder: ViewHolder) {

        holder.imDelete.setOnClickListener {
            // Ignores taps during the 400 ms lockout and taps on the row that is already open.
            if (isClickDelete && indexNewDelete != holder.layoutPosition - 1) {
                isClickDelete = false
                indexOldDelete = indexNewDelete  //old  index delete is now
                indexNewDelete = holder.layoutPosition - 1
                // Rebinds all rows so both the newly opened row and the previously open row run
                // their animations.
                notifyDataSetChanged()
                handler.postDelayed({
                    isClickDelete = true

                }, 4 * 100L)
                it.hideKeyBoard()

            }


        }


        holder.delete.setOnClickListener {
            // The index check skips the header and holders that are not laid out, whose
            // layoutPosition is -1.
            if (onClick != null && mListItem.size > holder.layoutPosition - 1 && holder.layoutPosition - 1 >= 0) {

                onClick!!.invoke(mListItem[holder.layoutPosition - 1], holder.layoutPosition - 1, false)
            }

        }

        holder.inputName.setOnFocusChangeListener { view, isOnFocus ->
            if (isOnFocus && indexNewDelete >= 0)
                onFocusWhenDeleteOpened(view)
            else
                isChange = isOnFocus
        }
        holder.inputRate.setOnFocusChangeListener { view, isOnFocus ->
            if (isOnFocus && indexNewDelete >= 0)
                onFocusWhenDeleteOpened(view)
            else {
                // An empty or zero rate is shown as 1, so a cleared field is not left blank.
                if (holder.inputRate.text.isNullOrEmpty() || holder.inputRate.text.toString().toInt() == 0)
                    holder.inputRate.setText("1")
                isChange = isOnFocus
            }
        }

        holder.color.setOnClickListener {
            // Example: a tap at t=5000 passes and stores 5000; a tap at 5600 fails because 6000 >
            // 5600 but still stores 5600, so the next tap must come at 6600 or later.
            if (clickTime + DOUBLE_CLICK_TIME <= System.currentTimeMillis()) {

                if (onClick != null && mListItem.size > holder.layoutPosition - 1 && holder.layoutPosition - 1 >= 0)
                    onClick!!.invoke(mListItem[holder.layoutPosition - 1], holder.layoutPosition - 1, true)

            }
            clickTime = System.currentTimeMillis()
        }
    }

    /**
     * Disables the view around clearFocus, which hides the keyboard and closes the open delete
     * panel.
     */
    private fun onFocusWhenDeleteOpened(it: View) {
        it.isEnabled = false
        clearFocus(it)
        it.isEnabled = true
    }

    private fun initTextWatchers(holder: ViewHolder) {
        holder.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // pos falls outside 0..lastIndex for the header (pos -1) and for holders that are
                // not laid out (pos -2), so those events are dropped.
                val index = mListItem.lastIndex
                val pos = holder.layoutPosition - 1
                if (pos in 0..index && isChange)
                    mListItem[pos].name = s.toString()
            }

        })
        holder.inputRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {


                val index = mListItem.lastIndex

                val pos = holder.layoutPosition - 1

                if (pos in 0..index && isChange) {

                    // Blank or zero input is stored as rate 1, so the list never holds 0 or an
                    // empty rate from this field.
                    if (s.isNullOrBlank() || holder.inputRate.text.toString().toInt() == 0)
                        mListItem[pos].rate = 1
                    else

                        mListItem[pos].rate = s.toString().toInt()
                }
            }

        })


    }

    override fun getItemCount(): Int {
        // One extra row for the header at position 0.
        return mListItem.size + 1
    }

    /**
     * With isReset false, the row that was open is marked as old, so it animates closed after the
     * rebind; with isReset true, nothing animates.
     */
    fun setList(list: ArrayList<ItemRouletteEntity>, isReset: Boolean) {
        mListItem = list
        indexOldDelete = if (isReset) -1 else indexNewDelete
        indexNewDelete = -1
        notifyDataSetChanged()
    }

    /**
     * Positions are adapter positions and are shifted by 1 for the list. The casts need both rows
     * to be laid-out item rows, not the header.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int, recyclerView: RecyclerView) {
        Collections.swap(mListItem, fromPosition - 1, toPosition - 1)
        val holderFrom = recyclerView.findViewHolderForLayoutPosition(fromPosition) as ViewHolder
        val holderTo = recyclerView.findViewHolderForLayoutPosition(toPosition) as ViewHolder
        // The two holders trade their inputName ids, and each one's next-focus-down id is set to
        // its new id + 1.
        val holderFromNumber = holderFrom.inputName.id
        val holderToNumber = holderTo.inputName.id
        holderFrom.inputName.id = holderToNumber
        holderFrom.inputName.nextFocusDownId = holderFrom.inputName.id + 1

        holderTo.inputName.id = holderFromNumber
        holderTo.inputName.nextFocusDownId = holderTo.inputName.id + 1

        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Writes each item's current list position into indexItem and returns the same list instance
     * the adapter holds.
     */
    fun resetIndex(): ArrayList<ItemRouletteEntity> {
        mListItem.forEachIndexed { index, _ ->
            mListItem[index].indexItem = index
        }
        return mListItem
    }

    fun clearFocus(view: View?) {
        if (view != null) 
            view.hideKeyBoard()
        // Marks the open row as old so it animates closed, and skips the rebind when no panel is
        // open or closing.
        if (indexNewDelete >= 0 || indexOldDelete >= 0) {
            indexOldDelete = indexNewDelete
            indexNewDelete = -1
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) RATE_TYPE
        else super.getItemViewType(position)
    }

    /**
     * Closes any delete panel without animation, because both indices are cleared before the
     * rebind.
     */
    fun notifyModeChange(isMoveMode: Boolean) {
        this.isMoveMode = isMoveMode
        this.indexOldDelete = -1
        this.indexNewDelete = -1
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sort: ImageView = itemView.findViewById(R.id.img_Sort)
        var color: ImageView = itemView.findViewById(R.id.img_Color)
        var inputName: EditText = itemView.findViewById(R.id.ed_input)
        var inputRate: EditText = itemView.findViewById(R.id.ed_number_rate)
        var delete: TextView = itemView.findViewById(R.id.tv_Delete)
        var imDelete: ImageView = itemView.findViewById(R.id.img_Delete)
    }

    class RateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
