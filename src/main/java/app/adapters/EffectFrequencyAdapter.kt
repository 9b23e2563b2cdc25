/*
 * Lists effect-frequency choices with a tick on selectedIndex, which is a row position. Each bind
 * sets the row's label and attaches an EffectFrequencyClickListener holding the holder, this
 * adapter and the bound position. Each holder's title text direction follows the activity's RTL
 * layout.
 */
package app.adapters

import com.fenbevik.roulette.common.EffectPercentageFrequency
import analytics.PreferenceStore
import analytics.isRtlLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.views.activities.settings.EffectFrequencySettingActivity

internal class EffectFrequencyAdapter(
    private val context: EffectFrequencySettingActivity,
    val activity: EffectFrequencySettingActivity,
    isDefault: Boolean,
    currentSetting: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(
        val binding: ItemSoundBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, so recycled holders keep the direction read when they were
         * built.
         */
        init {
            val textDirection = if (context.isRtlLayout)
                View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            binding.tvTitle.textDirection = textDirection
        }
    }

    /**
     * Starts empty; no rows show until the owner fills it.
     */
    var effectFrequencies = arrayListOf<EffectPercentageFrequency>()
    var selectedIndex = 0

    init {
        // Default mode reads the saved default frequency, or 0 when it is missing. Otherwise the
        // roulette's SEFrequencyIdx is used, or 0 when there is no setting.
        selectedIndex = if (isDefault) {
            PreferenceStore.getInstance(context).prefs?.getInt(
                "KEY_EFFECT_FREQUENCY_DEFAULT",
                0
            ) ?: 0
        } else {
            // Example: a roulette with SEFrequencyIdx 2 starts with the third row ticked.
            currentSetting?.SEFrequencyIdx ?: 0
        }
    }

    override fun getItemCount() = effectFrequencies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) return
        val item = effectFrequencies[position]

        // labelRes is passed straight to getString, so every entry needs a valid string resource.
        holder.binding.tvTitle.text = context.getString(item.labelRes)

        //Right icon(selected icon)
        holder.binding.ivTick.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE

        // Rebuilt on each bind, so the listener holds the position of the latest bind.
        holder.binding.itemContainer.setOnClickListener(
            EffectFrequencyClickListener(
                holder = holder,
                adapter = this,
                position = position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSoundBinding.inflate(inflater, parent, false))
    }
}
