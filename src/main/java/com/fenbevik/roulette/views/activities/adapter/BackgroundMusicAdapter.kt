/*
 * Shows a list of sound choices, each row with a title, a premium badge and a tick on the chosen
 * row, and reports taps to a listener after a short delay. The chosen index is set once at
 * construction, either from a stored default preference or from the given roulette setting, and
 * setData replaces the list and checks premium status again. A tap moves the tick only when the
 * user has premium or the item is not premium, but the listener hears of every tap. A tap within
 * 300 ms of the one before cancels the pending callback, so only the last tap of a quick run
 * reaches the listener.
 */
package com.fenbevik.roulette.views.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.checkPremium
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.db.SettingRouletteEntity
import com.fenbevik.roulette.models.SoundModel

class BackgroundMusicAdapter(val mContext: Context,
                             val mIBackgroundMusicListener: IBackgroundMusicListener,
                             isOpenFromDefaultSetting: Boolean,
                             private val mCurrentSettingRoulette: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mBackgroundMusicList: ArrayList<SoundModel> = ArrayList()
    /**
     * Adapter position of the ticked row; bind compares each row's position against it.
     */
    private var mBackgroundMusicPosition = 0
    private var isPurchase = false
    /**
     * Elapsed-realtime stamp of the last tap, starting at 0, so the first tap's gap is measured
     * from boot.
     */
    private var mLastTimeClicked: Long = 0
    private var handlerClick: Handler?

    init {
        // Default settings read the stored preference, falling back to DrumRoll1's ordinal;
        // otherwise the roulette's bgMusicIdx is used, or 0 when no setting was passed.
        mBackgroundMusicPosition = if (isOpenFromDefaultSetting) {
            PrefUtils.getInstance(mContext)
                .getValue("KEY_BACKGROUND_MUSIC_DEFAULT", BackgroundMusic.DrumRoll1.ordinal)
        } else {
            mCurrentSettingRoulette?.bgMusicIdx ?: 0
        }
        isPurchase = checkPremium(mContext)
        handlerClick = Handler(Looper.getMainLooper())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundMusicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BackgroundMusicViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return mBackgroundMusicList.size
    }

    /**
     * Example: a tap at t=1000 ms and another at t=1200 ms gives a gap of 200 < 300, so the first
     * pending callback is removed and only the second position is delivered, at about 1500 ms.
     */
    private fun handleIOnClick(position: Int) {
        if (SystemClock.elapsedRealtime() - mLastTimeClicked < 300) {
            handlerClick?.removeCallbacksAndMessages(null)
        }
        handlerClick?.postDelayed({
            mIBackgroundMusicListener.onBackgroundMusicClick(position)
        }, 300)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<SoundModel>) {
        // Premium is checked again on every new list, so badges follow a purchase made after
        // construction.
        isPurchase = checkPremium(mContext)
        mBackgroundMusicList = data
        notifyDataSetChanged()
    }

    inner class BackgroundMusicViewHolder(private val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val model = mBackgroundMusicList[position]
            // A null isPremium counts as not premium here, so no badge is shown for it.
            if (model.isPremium == true && !isPurchase) {
                binding.ivPremium.visibility = View.VISIBLE
            } else {
                binding.ivPremium.visibility = View.GONE
            }
            if (position == mBackgroundMusicPosition) {
                binding.ivTick.visibility = View.VISIBLE
            } else {
                binding.ivTick.visibility = View.GONE
            }
            binding.tvTitle.text = model.name?.let {
                mContext.getString(
                    it
                )
            }
            binding.itemContainer.setOnClickListener {
                // The rebind this schedules runs after the listener returns, so it sees the
                // updated index and hides the old tick.
                notifyItemChanged(mBackgroundMusicPosition)
                handleIOnClick(position)
                // A row with null isPremium only becomes selected when the user has premium.
                if (isPurchase || model.isPremium == false) {
                    binding.ivTick.visibility = View.VISIBLE
                    mBackgroundMusicPosition = position
                }
                // The stamp is taken after posting, so the next tap's gap is measured from this
                // tap.
                mLastTimeClicked = SystemClock.elapsedRealtime()
            }
        }
    }

    interface IBackgroundMusicListener {
        fun onBackgroundMusicClick(position: Int)
    }
}
