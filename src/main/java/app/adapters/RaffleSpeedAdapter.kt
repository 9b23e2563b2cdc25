/*
 * Shows raffle speed rows from speeds and ticks the row whose position equals selectedPosition.
 * The first selection comes from the stored default when isDefaultSetting is true, or else from
 * the given setting, and stays 0 when neither applies. Each bind attaches a
 * SpeedOptionClickListener with that row's position, which reports the choice through the activity
 * and then moves selectedPosition here.
 */
package app.adapters

import com.fenbevik.roulette.common.RaffleSpeed
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.databinding.ItemSoundBinding
import analytics.PreferenceStore
import com.fenbevik.roulette.views.activities.settings.RaffleSpeedSettingActivity

/**
 * Lists RaffleSpeed options and marks the row at selectedPosition.
 */
class RaffleSpeedAdapter(
    val context: RaffleSpeedSettingActivity,
    val activity: RaffleSpeedSettingActivity,
    isDefaultSetting: Boolean,
    setting: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, and getItemCount returns its size, so no rows show until it is filled.
     */
    var speeds = arrayListOf<RaffleSpeed>()

    var selectedPosition: Int = 0

    init {
        when {
            // The fallback 3 applies both when the key is absent and when preferences is null.
            isDefaultSetting -> selectedPosition = PreferenceStore.get(context).preferences
                ?.getInt("KEY_RAFFLE_SPEED_DEFAULT", 3) ?: 3
            // This is compared with row positions, so the stored ordinal lines up only while
            // speeds follow RaffleSpeed order.
            setting != null -> selectedPosition = setting.raffleSpeedIdx
        }
    }

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpeedViewHolder) {

            val item = speeds[position]

            holder.binding.apply {
                tvTitle.text = context.getString(item.labelRes)

                // selectedPosition is a single index, so at most one row shows the tick after a
                // full bind.
                if (selectedPosition == position) {
                    ivTick.visibility = View.VISIBLE
                } else {
                    ivTick.visibility = View.GONE
                }

                // A new listener is made on every bind and keeps the position of this bind.
                itemContainer.setOnClickListener(SpeedOptionClickListener(holder, this@RaffleSpeedAdapter, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SpeedViewHolder(binding)
    }

    inner class SpeedViewHolder(val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root)
}
