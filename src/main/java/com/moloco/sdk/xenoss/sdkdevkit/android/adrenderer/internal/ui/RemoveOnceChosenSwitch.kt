package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings switch: stores remove-once-chosen on the current roulette's setting.
 */
class RemoveOnceChosenSwitch(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val activity = target as SettingActivity
        // Without a loaded setting nothing is stored.
        activity.currentSetting?.let {
            it.removeOnceChosen = isChecked
            activity.viewModel?.updateSettingRoulette(it)
        }
    }
}
