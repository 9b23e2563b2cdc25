/*
 * Lists raffle speeds and marks the selected one with a tick. The starting selection comes from
 * the saved default preference or from the current roulette setting. Clicking a row moves the tick
 * and reports that row's position to the listener. No rows appear until setData supplies the list.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.db.SettingRouletteEntity

class RaffleSpeedAdapter(
    private val mContext: Context,
    private var mIRaffleSpeedListener: IRaffleSpeedItemClickListener,
    isOpenFromDefaultSetting: Boolean,
    mCurrentSettingRoulette: SettingRouletteEntity?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mRaffleSpeedList: ArrayList<RaffleSpeed> = arrayListOf()
    /**
     * The selected row position stays 0 when the adapter is not opened from default settings and
     * no current setting is given.
     */
    private var mRaffleSpeedPosition = 0

    init {
        if (isOpenFromDefaultSetting) {
            // The saved value defaults to the NineSeconds ordinal and is compared directly with
            // adapter positions, so it marks the intended row only when setData's list follows
            // that ordering.
            mRaffleSpeedPosition =
                PrefUtils.getInstance(mContext)
                    .getValue("KEY_RAFFLE_SPEED_DEFAULT", RaffleSpeed.NineSeconds.ordinal)
        } else {
            mCurrentSettingRoulette?.let {
                mRaffleSpeedPosition = it.raffleSpeedIdx
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RaffleSpeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RaffleSpeedViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return mRaffleSpeedList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<RaffleSpeed>) {
        mRaffleSpeedList = data
        notifyDataSetChanged()
    }

    inner class RaffleSpeedViewHolder(val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val speed = mRaffleSpeedList[position]
            binding.tvTitle.text = mContext.getString(speed.nameRaffleSpeed)
            if (mRaffleSpeedPosition == position) {
                binding.ivTick.visibility = View.VISIBLE
            } else {
                binding.ivTick.visibility = View.GONE
            }
            // Each bind installs a new listener that captures this bind's position.
            binding.itemContainer.setOnClickListener {
                // The clicked row shows its tick at once instead of waiting for a rebind.
                binding.ivTick.visibility = View.VISIBLE
                mIRaffleSpeedListener.onRaffleSpeedItemClick(position)
                // The previous row is rebound later, after the assignment below, so it then sees
                // the new selection and hides its tick. Clicking the already-selected row simply
                // rebinds it with the tick visible.
                notifyItemChanged(mRaffleSpeedPosition)
                mRaffleSpeedPosition = position
            }
        }
    }

    interface IRaffleSpeedItemClickListener {
        fun onRaffleSpeedItemClick(position: Int)
    }
}
