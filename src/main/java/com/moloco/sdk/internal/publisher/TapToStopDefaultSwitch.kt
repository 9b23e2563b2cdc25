/*
 * Writes each switch change straight to the preferences under KEY_TAP_TO_STOP_DEFAULT, with the
 * default settings screen as context; the target must be that screen.
 */
package com.moloco.sdk.internal.publisher

import analytics.PreferenceStore
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity

/**
 * Default settings switch: stores tap-to-stop for new roulettes.
 */
class TapToStopDefaultSwitch(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        PreferenceStore.factory.getInstance(target as DefaultSettingActivity)
            .putValue(isChecked, "KEY_TAP_TO_STOP_DEFAULT")
    }
}
