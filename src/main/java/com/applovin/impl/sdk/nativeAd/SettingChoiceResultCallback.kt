package com.applovin.impl.sdk.nativeAd

import analytics.PreferenceStore
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Result of a screen opened from settings. The passcode switch follows the stored passcode (the
 * passcode screen may close without one). A choice screen returns, under CURRENT_SETTING_VALUE_EXTRA,
 * the name of the extra holding the chosen index; it is put on the kept setting and shown again.
 */
class SettingChoiceResultCallback(private val activity: SettingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.binding.clPasscode.setSwitchChecked(
            !PreferenceStore.factory.getInstance(activity).getStringOrDefault("KEY_PASSCODE_SETTING", "").isBlank()
        )
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val setting = activity.currentSetting ?: return
        val key = data.getStringExtra("CURRENT_SETTING_VALUE_EXTRA") ?: return
        val value = data.getIntExtra(key, -1)
        if (value == -1) return
        when (key) {
            "KEY_RAFFLE_SPEED_EXTRA" -> setting.raffleSpeedIdx = value
            "KEY_BACKGROUND_MUSIC_EXTRA" -> setting.bgMusicIdx = value
            "KEY_DECISION_SOUND_EXTRA" -> setting.decisionSoundIdx = value
            "KEY_SPECIAL_EFFECTS_EXTRA" -> setting.specialEffectsIdx = value
            "KEY_EFFECT_FREQUENCY_EXTRA" -> setting.SEFrequencyIdx = value
        }
        activity.viewModel?.settingLiveData?.value = setting
    }
}
