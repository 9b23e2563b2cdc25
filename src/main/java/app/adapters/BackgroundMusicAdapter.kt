/*
 * Shows the background-music rows, with a check mark on selectedIndex and a premium badge on
 * premium rows for users without premium. The starting selection is read once at construction,
 * from the saved default or from the roulette entity depending on isDefault. Each bind attaches an
 * ItemClickListener, which updates selectedIndex and lastClickTime right away. It then posts an
 * ApplySelectionRunnable on handler, and that runnable works through activity.
 */
package app.adapters

import com.fenbevik.roulette.common.BackgroundMusic
import analytics.PreferenceStore
import analytics.isPremiumUser
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.models.SoundModel
import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity

internal class BackgroundMusicAdapter(
    val context: BackgroundMusicActivity,
    val activity: BackgroundMusicActivity,
    isDefault: Boolean,
    currentSetting: SettingRouletteEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(
        val binding: ItemSoundBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row position of the check mark. It is also persisted and used as a BackgroundMusic
     * ordinal.
     */
    var selectedIndex = 0

    val handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Starts empty, so no rows show until the owner fills it.
     */
    var items = arrayListOf<SoundModel>()

    /**
     * elapsedRealtime of the last tap; ItemClickListener checks the gap to the next tap against
     * 300 ms.
     */
    var lastClickTime = 0L
    var premiumUnlocked: Boolean = false

    init {
        selectedIndex = if (isDefault) {
            // DrumRoll1's ordinal is the fallback both when the key is missing and when prefs is
            // null.
            PreferenceStore.getInstance(context).prefs?.getInt(
                "KEY_BACKGROUND_MUSIC_DEFAULT",
                BackgroundMusic.DrumRoll1.ordinal
            ) ?: BackgroundMusic.DrumRoll1.ordinal
        } else {
            currentSetting?.bgMusicIdx ?: 0
        }
        // premiumUnlocked holds the isPremiumUser result. When true, premium icons are hidden and
        // every row can take the check mark at tap time.
        premiumUnlocked = context.isPremiumUser()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) return
        val item = items[position]
        // A null isPremium counts as a free row.
        val isPremiumItem = item.isPremium == true

        // Show/hide premium icon
        holder.binding.ivPremium.visibility = if (isPremiumItem && !premiumUnlocked)
            View.VISIBLE
        else
            View.GONE

        // Show/hide check icon
        holder.binding.ivTick.visibility = if (position == selectedIndex)
            View.VISIBLE
        else
            View.GONE

        holder.binding.tvTitle.text = item.nameRes?.let { nameRes ->
            context.getString(nameRes)
        }

        // A new listener is made on each bind and captures the position of that bind.
        holder.binding.itemContainer.setOnClickListener(
            ItemClickListener(
                adapter = this,
                position = position,
                item = item,
                holder = holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSoundBinding.inflate(inflater, parent, false))
    }

}
