package com.moloco.sdk.internal.publisher

import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity

/**
 * Shared by two screens: kind 2 opens the decision sound list for the default from the default
 * settings, any other kind closes the premium snackbar of the decision sound list.
 */
class DefaultDecisionSoundOrDismissAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                (target as DefaultSettingActivity).openDefaultList(SoundDecisionSettingActivity::class.java, "KEY_DECISION_SOUND_EXTRA")
            }
            else -> (target as SoundDecisionSettingActivity).snackbar?.dismiss()
        }
    }
}
