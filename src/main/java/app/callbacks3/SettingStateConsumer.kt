package app.callbacks3

import analytics.BackgroundMusicOption
import analytics.ShiftType
import analytics.SpinMode
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Takes the loaded setting of the current roulette: keeps it on the screen for the row handlers
 * and shows each value in its row. A null setting (no roulette) leaves the rows as they are.
 */
class SettingStateConsumer(private val activity: SettingActivity) : (SettingRouletteEntity?) -> Unit {
    override fun invoke(setting: SettingRouletteEntity?) {
        activity.dialogHelper = setting
        if (setting == null) return
        activity.binding.run {
            clRaffleSpeed.setValue(activity.getString(RaffleSpeed.values()[setting.raffleSpeedIdx].nameRaffleSpeed))
            BackgroundMusicOption.values()[setting.bgMusicIdx].event.stringRes?.let { clBGM.setValue(activity.getString(it)) }
            SpinMode.values()[setting.decisionSoundIdx].event.stringRes?.let { clDecisionSound.setValue(activity.getString(it)) }
            ShiftType.values()[setting.specialEffectsIdx].event.stringRes?.let { clSpecialEffects.setValue(activity.getString(it)) }
            clSEFrequency.setValue(activity.getString(EffectPercentageFrequency.values()[setting.SEFrequencyIdx].namePercent))
            clRemoveOnceChosen.setSwitchChecked(setting.removeOnceChosen)
            clTapToStop.setSwitchChecked(setting.tapToStop)
        }
    }
}
