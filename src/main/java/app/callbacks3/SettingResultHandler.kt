package app.callbacks3

import analytics.BackgroundMusicOption
import analytics.ShiftType
import analytics.SpinMode
import analytics.isPremiumUser
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity

/**
 * Shared result callback. Kind 0 (default settings): a choice screen returns, under
 * DEFAULT_SETTING_VALUE_EXTRA, the name of the extra holding the chosen index, which the matching
 * row then shows. Any other kind (decision sound list, back from the paywall): the premium state is
 * read again and the list redrawn.
 */
class SettingResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = target as DefaultSettingActivity
                val data = result.data
                if (result.resultCode != Activity.RESULT_OK || data == null) return
                val key = data.getStringExtra("DEFAULT_SETTING_VALUE_EXTRA") ?: return
                val value = data.getIntExtra(key, -1)
                if (value == -1) return
                activity.binding.run {
                    when (key) {
                        "KEY_RAFFLE_SPEED_EXTRA" ->
                            clRaffleSpeed.setValue(activity.getString(RaffleSpeed.values()[value].nameRaffleSpeed))
                        "KEY_EFFECT_FREQUENCY_EXTRA" ->
                            clSEFrequency.setValue(activity.getString(EffectPercentageFrequency.values()[value].namePercent))
                        "KEY_BACKGROUND_MUSIC_EXTRA" ->
                            BackgroundMusicOption.values()[value].event.stringRes?.let { clBGM.setValue(activity.getString(it)) }
                        "KEY_DECISION_SOUND_EXTRA" ->
                            SpinMode.values()[value].event.stringRes?.let { clDecisionSound.setValue(activity.getString(it)) }
                        "KEY_SPECIAL_EFFECTS_EXTRA" ->
                            ShiftType.values()[value].event.stringRes?.let { clSpecialEffects.setValue(activity.getString(it)) }
                    }
                }
            }
            else -> {
                val activity = target as SoundDecisionSettingActivity
                activity.hasSoundPermission = activity.isPremiumUser()
                activity.adapter?.let {
                    it.premiumUnlocked = activity.hasSoundPermission
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
