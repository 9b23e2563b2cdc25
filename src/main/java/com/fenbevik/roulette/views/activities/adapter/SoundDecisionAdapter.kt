/*
 * Shows the decision sounds as one list of category header rows and selectable sound rows, marks
 * the current choice with a tick and reports taps to an ISoundDecisionListener. The constructor
 * turns the stored sound ordinal into a list position by adding the headers that come before it.
 * setData must be called to fill the list. A tap redraws the old row, moves the selection only
 * when the sound is unlocked, and sends the position to the listener after a 300 ms delay, which a
 * quicker second tap replaces.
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
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.SoundType
import com.fenbevik.roulette.common.checkPremium
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.databinding.ItemSoundCategoriesBinding
import com.fenbevik.roulette.db.SettingRouletteEntity
import com.fenbevik.roulette.models.SoundModel

class SoundDecisionAdapter(val mContext : Context, val mISoundDecisionListener : ISoundDecisionListener, isOpenFromDefaultSetting : Boolean, private val mCurrentSettingRoulette : SettingRouletteEntity?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both header rows and sound rows, and setData replaces it whole, so positions in it
     * count the headers too.
     */
    private var mSoundDecisionList : ArrayList<SoundModel> = arrayListOf()
    /**
     * After init this is a list position that includes headers, not a DecisionSound ordinal, and
     * bind compares it to each row's position to place the tick.
     */
    private var mSoundDecisionPosition = 0
    /**
     * Elapsed realtime of the previous tap; handleIOnClick reads it before the click listener
     * updates it.
     */
    private var mLastTimeClicked: Long = 0
    /**
     * Decides which premium rows show a lock and can be selected; setData refreshes it.
     */
    private var isPurchase = false
    private var handlerClick: Handler? = null

    init {

        // In default-setting mode the ordinal comes from preferences with SFX1's ordinal as the
        // default; otherwise it comes from the entity, and a null entity leaves it at 0.
        if (isOpenFromDefaultSetting) mSoundDecisionPosition = PrefUtils.getInstance(mContext).getValue("KEY_DECISION_SOUND_DEFAULT", DecisionSound.SFX1.ordinal)
        else {
            if(mCurrentSettingRoulette!=null) mSoundDecisionPosition = mCurrentSettingRoulette.decisionSoundIdx

        }

        // Shift the sound index by the number of category headers shown before it in the list
        when(DecisionSound.values()[mSoundDecisionPosition].soundModel.decisionSoundType){
            // For example, a TypeWin sound at ordinal 7 becomes position 10. The ordinal must lie
            // within DecisionSound.values(), or the lookup throws.
            DecisionSoundType.TypeSFX ->mSoundDecisionPosition+=1
            DecisionSoundType.TypeFunny ->mSoundDecisionPosition+=2
            DecisionSoundType.TypeWin ->mSoundDecisionPosition+=3
            DecisionSoundType.TypeFail ->mSoundDecisionPosition+=4
            DecisionSoundType.TypeOther ->mSoundDecisionPosition+=5
            else->{}
        }
        isPurchase = mContext.checkPremium()
        handlerClick = Handler(Looper.getMainLooper())

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns the header value only for category rows, so every other row gets
        // the sound layout.
        return if (viewType == SoundType.TypeDecisionSoundCategories.value){
            val mBinding = ItemSoundCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SoundDecisionCategoriesViewHolder(mBinding)
        }else{
            val mBinding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SoundDecisionItemViewHolder(mBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SoundDecisionItemViewHolder -> holder.bind(position)
            is SoundDecisionCategoriesViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return mSoundDecisionList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = mSoundDecisionList[position]
        return if (item.soundType == SoundType.TypeDecisionSoundCategories){
            SoundType.TypeDecisionSoundCategories.value
        }else {
            SoundType.TypeDecisionSound.value
        }
    }

    inner class SoundDecisionItemViewHolder(private val binding : ItemSoundBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            val item = mSoundDecisionList[position]
            binding.tvTitle.text = item.name?.let { mContext.getString(it) }

            // The lock icon shows only when the row is premium and the user has not bought
            // premium.
            if (item.isPremium == true && !isPurchase){
                binding.ivPremium.visibility = View.VISIBLE
            }else{
                binding.ivPremium.visibility = View.GONE
            }

            if (position == mSoundDecisionPosition){
                binding.ivTick.visibility = View.VISIBLE
            }else{
                binding.ivTick.visibility = View.GONE
            }

            // The listener is scheduled on every tap, even for a locked row, so the receiver
            // decides what a locked choice does.
            binding.itemContainer.setOnClickListener {
                handleIOnClick(position)
                // The old tick row is redrawn before the selection moves, so that row hides its
                // tick when it is bound again.
                notifyItemChanged(mSoundDecisionPosition)
                // A null isPremium counts as locked for users who have not bought premium, because
                // only an explicit false passes.
                if (isPurchase || item.isPremium == false){
                    binding.ivTick.visibility = View.VISIBLE
                    mSoundDecisionPosition = position
                }
                // This is written after handleIOnClick, so the next tap's check measures the gap
                // from this tap.
                mLastTimeClicked = SystemClock.elapsedRealtime()
            }

        }
    }

    inner class SoundDecisionCategoriesViewHolder(private val binding: ItemSoundCategoriesBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            val item = mSoundDecisionList[position]
            binding.tvCategories.text = item.name?.let { mContext.getString(it) }

        }
    }

    // Debounces rapid clicks: a click within 300 ms cancels the pending callback
    private fun handleIOnClick(position: Int) {
        // For example, a tap at 1000 ms posts a callback for 1300 ms. A tap at 1200 ms is 200 ms
        // later, so it drops that callback and posts its own for 1500 ms, and only the second
        // position reaches the listener.
        if (SystemClock.elapsedRealtime() - mLastTimeClicked < 300) {
            handlerClick?.removeCallbacksAndMessages(null)
        }
        handlerClick?.postDelayed({
            mISoundDecisionListener.onItemSoundDecisionClick(position)
        }, 300)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<SoundModel>){
        // Premium is checked again so that lock icons and selection reflect a purchase made after
        // the adapter was created.
        isPurchase = mContext.checkPremium()
        mSoundDecisionList = data
        notifyDataSetChanged()
    }

    interface ISoundDecisionListener{
        fun onItemSoundDecisionClick(position: Int)
    }
}
