/*
 * Writes the tapped frequency's ordinal into the owning activity. It then stores that value as the
 * saved default or on the current roulette setting, puts it in the result intent, and closes the
 * screen.
 */
package app.adapters

import analytics.PreferenceStore
import android.app.Activity
import android.view.View

/**
 * Tap on an effect frequency row: stores the choice as the default or on the current setting,
 * returns it as the result, and finishes, as the raffle speed rows do.
 */
internal class EffectFrequencyClickListener(
    private val holder: EffectFrequencyAdapter.ViewHolder,
    private val adapter: EffectFrequencyAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.binding.ivTick.visibility = View.VISIBLE
        // The enum ordinal travels, not the row position; SettingResultHandler reads it back as an
        // index into EffectPercentageFrequency.values().
        val chosen = adapter.effectFrequencies[position].ordinal

        adapter.activity.apply {
            selectedEffect = chosen

            if (isDefaultSetting) {
                // The first extra names the key that holds the value, so the receiving screen
                // knows which row to update.
                intent.putExtra("DEFAULT_SETTING_VALUE_EXTRA", "KEY_EFFECT_FREQUENCY_EXTRA")
                intent.putExtra("KEY_EFFECT_FREQUENCY_EXTRA", selectedEffect)
                setResult(Activity.RESULT_OK, intent)
                PreferenceStore.factory.getInstance(this).putValue(selectedEffect, "KEY_EFFECT_FREQUENCY_DEFAULT")
            } else {
                intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", "KEY_EFFECT_FREQUENCY_EXTRA")
                intent.putExtra("KEY_EFFECT_FREQUENCY_EXTRA", selectedEffect)
                setResult(Activity.RESULT_OK, intent)
                // With no loaded setting, only the result intent carries the choice.
                currentSetting?.let {
                    it.SEFrequencyIdx = selectedEffect
                    viewModel?.updateSettingRoulette(it)
                }
            }

            finish()
        }

        adapter.apply {
            notifyItemChanged(selectedIndex)
            selectedIndex = position
        }
    }
}
