/*
 * Handles a tap on a raffle speed row. It ticks the row, puts the speed's ordinal into the
 * activity's result intent, and saves it as the stored default or into the current setting. It
 * then finishes the activity and refreshes the row that was ticked before.
 */
package app.adapters

import android.app.Activity
import android.view.View
import analytics.PreferenceStore

class SpeedOptionClickListener(
    private val holder: RaffleSpeedAdapter.SpeedViewHolder,
    private val adapter: RaffleSpeedAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.binding.ivTick.visibility = View.VISIBLE

        adapter.activity.apply {
            // Inside this block selectedPosition belongs to the activity, and it is set to the
            // enum ordinal of the tapped speed.
            selectedPosition = speedItems[position].ordinal

            if (isDefaultSetting) {
                intent.putExtra(
                    "DEFAULT_SETTING_VALUE_EXTRA",
                    "KEY_RAFFLE_SPEED_EXTRA"
                )
                intent.putExtra(
                    "KEY_RAFFLE_SPEED_EXTRA",
                    selectedPosition
                )
                setResult(Activity.RESULT_OK, intent)

                PreferenceStore.get(this)
                    .putValue(selectedPosition, "KEY_RAFFLE_SPEED_DEFAULT")
            } else {
                intent.putExtra(
                    "CURRENT_SETTING_VALUE_EXTRA",
                    "KEY_RAFFLE_SPEED_EXTRA"
                )
                intent.putExtra(
                    "KEY_RAFFLE_SPEED_EXTRA",
                    selectedPosition
                )
                setResult(Activity.RESULT_OK, intent)

                currentSetting?.let {
                    it.raffleSpeedIdx = selectedPosition
                    viewModel?.updateSettingRoulette(it)
                }
            }

            finish()
        }

        // Here selectedPosition is still the adapter's old value, so the old row is refreshed to
        // drop its tick before the field moves to the tapped position. This block still runs after
        // finish, because finish does not end the method.
        adapter.apply {
            notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }
}
