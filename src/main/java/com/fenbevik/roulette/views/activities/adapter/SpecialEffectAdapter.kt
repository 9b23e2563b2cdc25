/*
 * Lists the special effects as identical rows, ticks the one in use and reports taps to an
 * ISpecialEffectItemClickListener. There are no header rows, so the selected position equals the
 * SpecialEffect ordinal. setData fills the list and rechecks premium. A tap redraws the old tick,
 * selects the row only when it is unlocked, and sends the position to the listener after a 300 ms
 * delay that a quicker tap replaces.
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
import analytics.PreferenceStore
import com.fenbevik.roulette.common.SpecialEffect
import analytics.isPremiumUser
import com.fenbevik.roulette.databinding.ItemSoundBinding
import app.roulette.data.SettingRouletteEntity

class SpecialEffectAdapter(val mContext : Context, val mISpecialEffectItemClickListener : ISpecialEffectItemClickListener, isOpenFromDefaultSetting : Boolean, mCurrentSettingRoulette: SettingRouletteEntity?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mSpecialEffectList : ArrayList<SpecialEffect> = arrayListOf()
    /**
     * Holds the SpecialEffect ordinal directly, and bind compares it with the row position.
     */
    private var mSpecialEffectPosition = 0
    private var mLastTimeClicked: Long = 0
    private var isPurchase = false
    private var handlerClick: Handler? = null

    init {
        // When prefs is null, the elvis falls back to Shift1Before's ordinal, the same default
        // getInt is given.
        if (isOpenFromDefaultSetting) mSpecialEffectPosition = PreferenceStore.factory.getInstance(mContext).prefs?.getInt("KEY_SPECIAL_EFFECTS_DEFAULT", SpecialEffect.Shift1Before.ordinal) ?: SpecialEffect.Shift1Before.ordinal
        else {
            if (mCurrentSettingRoulette != null) {
                // With a null entity outside default mode, the selection stays at 0.
                mSpecialEffectPosition = mCurrentSettingRoulette.specialEffectsIdx
            }
        }
        // Sets lock icons and selectability until setData checks again.
        isPurchase = mContext.isPremiumUser()
        handlerClick = Handler(Looper.getMainLooper())

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialEffectViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpecialEffectViewHolder) holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mSpecialEffectList.size
    }

    inner class SpecialEffectViewHolder(val binding : ItemSoundBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            val item = mSpecialEffectList[position]
            binding.tvTitle.text = item.soundModel.name?.let { mContext.getString(it) }

            // A premium row shows the lock only for users who have not bought premium.
            if (item.soundModel.isPremium == true && !isPurchase){
                binding.ivPremium.visibility = View.VISIBLE
            }else{
                binding.ivPremium.visibility = View.GONE
            }

            if (position == mSpecialEffectPosition){
                binding.ivTick.visibility = View.VISIBLE
            }else{
                binding.ivTick.visibility = View.GONE
            }

            binding.itemContainer.setOnClickListener {
                // The previous tick row is redrawn first, so it clears its tick when bound again.
                notifyItemChanged(mSpecialEffectPosition)
                handleIOnClick(position)
                // An item whose isPremium is null stays unselectable for users who have not bought
                // premium, yet the listener is still scheduled above.
                if (isPurchase || item.soundModel.isPremium == false){
                    binding.ivTick.visibility = View.VISIBLE
                    mSpecialEffectPosition = position
                }
                // Recorded after handleIOnClick, so the next tap is measured from this tap.
                mLastTimeClicked = SystemClock.elapsedRealtime()
            }

        }
    }

    // Debounces rapid clicks: a click within 300 ms cancels the pending callback
    private fun handleIOnClick(position: Int) {
        // A tap within 300 ms of the last one clears every pending callback on this handler, so
        // only the latest position is delivered.
        if (SystemClock.elapsedRealtime() - mLastTimeClicked < 300) {
            handlerClick?.removeCallbacksAndMessages(null)
        }
        handlerClick?.postDelayed({
            mISpecialEffectItemClickListener.onSpecialEffectItemClick(position)
        }, 300)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<SpecialEffect>){
        // Rechecked so that a purchase made after construction unlocks the premium rows.
        isPurchase = mContext.isPremiumUser()
        mSpecialEffectList = data
        notifyDataSetChanged()
    }
    interface ISpecialEffectItemClickListener{
        fun onSpecialEffectItemClick(position: Int)
    }
}
