/*
 * Lists effect-frequency choices with a tick on the chosen one and tells a listener the position
 * of each tap. The starting index comes from a stored default preference, with ZeroPercent's
 * ordinal as fallback, or from the roulette's sEFrequencyIdx, and it stays 0 when neither source
 * applies. setData swaps in a new list and redraws every row. On a tap the tapped row shows its
 * tick at once, the listener is called, the old row is scheduled to rebind and then the index
 * moves.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.db.SettingRouletteEntity

class EffectFrequencyAdapter(
    val mContext: Context,
    val mIPercentItemListener: IPercentFrequencyItemListener,
    isOpenFromDefaultSetting: Boolean,
    mCurrentSettingRoulette: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mListPercentFrequency = ArrayList<EffectPercentageFrequency>()
    /**
     * Adapter position of the ticked row; remains 0 when the adapter is not opened from default
     * settings and no roulette setting is given.
     */
    private var mPercentFrequencyPosition = 0

    init {
        if (isOpenFromDefaultSetting) {
            mPercentFrequencyPosition = PrefUtils.getInstance(mContext).getValue(
                "KEY_EFFECT_FREQUENCY_DEFAULT",
                EffectPercentageFrequency.ZeroPercent.ordinal
            )
        } else if (mCurrentSettingRoulette != null) {
            mPercentFrequencyPosition = mCurrentSettingRoulette.sEFrequencyIdx
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectFrequencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EffectFrequencyViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return mListPercentFrequency.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<EffectPercentageFrequency>) {
        mListPercentFrequency = data
        notifyDataSetChanged()
    }

    inner class EffectFrequencyViewHolder(val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val Percent = mListPercentFrequency[position]
            // namePercent is used as a string resource id.
            binding.tvTitle.text = mContext.getString(Percent.namePercent)
            if (mPercentFrequencyPosition == position) {
                binding.ivTick.visibility = View.VISIBLE
            } else {
                binding.ivTick.visibility = View.GONE
            }
            binding.itemContainer.setOnClickListener {
                // The tick is set directly, so the tapped row shows it before any rebind.
                binding.ivTick.visibility = View.VISIBLE
                mIPercentItemListener.onPercentItemClick(position)
                // The rebind runs at the next layout, after the index below has moved, so the old
                // row loses its tick; a tap on the row that is already ticked just rebinds that
                // row with its tick.
                notifyItemChanged(mPercentFrequencyPosition)
                mPercentFrequencyPosition = position
            }
        }
    }

    interface IPercentFrequencyItemListener {
        fun onPercentItemClick(position: Int)
    }
}
