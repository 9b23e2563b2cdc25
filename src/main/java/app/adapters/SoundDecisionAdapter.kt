/*
 * Shows decision sounds as one flat list in which header rows (item type ordinal 2) separate sound
 * rows. The selected sound gets a tick, and premium sounds get a lock icon for users without
 * premium. The constructor reads the selected DecisionSound ordinal from the stored default or
 * from the given setting. It then shifts that ordinal by the number of header rows above it, so it
 * can be compared with adapter positions. Each sound row gets a DelayedSelectClickListener built
 * with this adapter and its position, item and holder.
 */
package app.adapters

import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.DecisionSoundType
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roulette.data.SettingRouletteEntity
import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.databinding.ItemSoundCategoriesBinding
import analytics.AppExtensions
import analytics.PreferenceStore
import com.fenbevik.roulette.models.SoundModel
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity

class SoundDecisionAdapter(
    val context: SoundDecisionSettingActivity,
    val activity: SoundDecisionSettingActivity,
    isDefaultSetting: Boolean,
    setting: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sounds = arrayListOf<SoundModel>()

    /**
     * After init this is a row position that counts header rows, not a DecisionSound ordinal.
     */
    var selectedIndex: Int = 0

    /**
     * Tied to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler: Handler? = Handler(Looper.getMainLooper())

    var lastClickTime: Long = 0

    /**
     * Set only at the end of init within this class.
     */
    var premiumUnlocked: Boolean = false

    init {
        when {
            isDefaultSetting -> {
                // Used both when the key is absent and when preferences is null.
                val defaultIndex = DecisionSound.SFX1.ordinal
                selectedIndex = PreferenceStore.get(context).preferences
                    ?.getInt("KEY_DECISION_SOUND_DEFAULT", defaultIndex) ?: defaultIndex
            }
            setting != null -> selectedIndex = setting.decisionSoundIdx
        }

        // selectedIndex must be a valid DecisionSound ordinal here, or this lookup throws.
        val soundType: DecisionSoundType? = DecisionSound.values()[selectedIndex].config.soundCategory

        // Moves the index past the header rows that come before the sound's category
        when (soundType?.ordinal) {
            // Category k adds k+1 rows. For example, DecisionSound ordinal 5 in category 2 becomes row
            // 8. A null category or an ordinal above 4 adds nothing.
            0 -> selectedIndex++
            1 -> selectedIndex += 2
            2 -> selectedIndex += 3
            3 -> selectedIndex += 4
            4 -> selectedIndex += 5
            else -> Unit
        }

        premiumUnlocked = AppExtensions.isPremiumUser(context)
    }

    override fun getItemCount(): Int = sounds.size

    /**
     * View type 2 selects the header layout in onCreateViewHolder. Every other type, including a
     * null one, becomes a sound row.
     */
    override fun getItemViewType(position: Int): Int {
        // The item type with ordinal 2 is shown as a header row
        return when (sounds[position].type?.ordinal) {
            2 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SoundViewHolder) {

            val item = sounds[position]

            holder.binding.apply {
                // A null labelRes sets the text to null, which leaves the title empty.
                tvTitle.text = item.labelRes?.let { context.getString(it) }

                // A null premium flag counts as free.
                if (item.premium == true && !premiumUnlocked) {
                    ivPremium.visibility = View.VISIBLE
                } else {
                    ivPremium.visibility = View.GONE
                }

                // This works only because init shifted selectedIndex past the header rows. An
                // unshifted ordinal would tick the wrong row.
                if (selectedIndex == position) {
                    ivTick.visibility = View.VISIBLE
                } else {
                    ivTick.visibility = View.GONE
                }

                itemContainer.setOnClickListener(DelayedSelectClickListener(this@SoundDecisionAdapter, position, item, holder))
            }
        } else if (holder is HeaderViewHolder) {

            val item = sounds[position]

            holder.binding.tvCategories.text = item.labelRes?.let { context.getString(it) }
        }
    }

    /**
     * Header rows repeat the null checks that a generated view binding makes. A layout missing
     * tvCategories or vBottomDivider1 fails here with the missing id's resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound_categories, parent, false)
            val layout = view as LinearLayout
            // Holds the id to report, and it moves to the divider once tvCategories is found.
            var missingId = R.id.tvCategories
            val titleView = ViewBindings.findChildViewById<View>(view, R.id.tvCategories) as TextView?
            if (titleView != null) {
                missingId = R.id.vBottomDivider1
                val secondView = ViewBindings.findChildViewById<View>(view, R.id.vBottomDivider1)
                if (secondView != null) {
                    return HeaderViewHolder(ItemSoundCategoriesBinding.bind(layout))
                }
            }
            // Reached when either required view is absent from item_sound_categories.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Any view type other than 2 inflates a plain sound row.
        return SoundViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class SoundViewHolder(val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemSoundCategoriesBinding) : RecyclerView.ViewHolder(binding.root)
}
