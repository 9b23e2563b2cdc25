/*
 * Lists every language as its label followed by its localized name in parentheses, with a tick on
 * selectedIndex. The starting index comes from the stored KEY_LANGUAGE_SETTING value, or 0 when it
 * is missing, mapped through LanguageLookup.find. Each bind attaches a LanguageClickListener with
 * the bound position and this adapter. Every holder sets its title direction from isRtl.
 */
package app.adapters

import com.fenbevik.roulette.common.Languages
import analytics.PreferenceStore
import analytics.isRtlLayout
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.ActionHandler
import com.fenbevik.roulette.databinding.ItemSoundBinding
import com.fenbevik.roulette.views.activities.settings.LanguageActivity

internal class LanguageAdapter(
    activity: LanguageActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = activity
    var selectedIndex = 0

    internal inner class ViewHolder(
        val binding: ItemSoundBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // isRtl is declared below, but it is set when the adapter is built, before any holder
            // exists, so this reads the computed value.
            val textDirection = if (isRtl)
                View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            binding.tvTitle.textDirection = textDirection
        }
    }

    /**
     * Read once from the activity; rows built later still use this value.
     */
    private val isRtl = context.isRtlLayout
    var languages = arrayOf<Languages>()
    private val allowSelect = true

    internal var listener: ActionHandler? = null

    init {
        languages = Languages.all.toTypedArray()
        // selectedIndex is the found language's ordinal. It matches the row only while
        // Languages.all lists languages in ordinal order.
        val language = Languages.LanguageLookup.find(
            PreferenceStore.getInstance(context).prefs?.getInt("KEY_LANGUAGE_SETTING", 0) ?: 0
        )
        selectedIndex = language.ordinal
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ViewHolder)
        viewHolder.binding.tvTitle.text =
            languages[position].label + " (" + context.resources.getString(languages[position].nameRes) + ")"

        //Right icon(selected icon)
        viewHolder.binding.ivTick.visibility =
            if (position == selectedIndex) View.VISIBLE else View.GONE

        // Rebuilt on each bind, so the listener holds the current position.
        viewHolder.binding.itemContainer.setOnClickListener(
            LanguageClickListener(
                position = position,
                adapter = this
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSoundBinding.inflate(inflater, parent, false))
    }
}
