/*
 * Casts the target to the settings screen and starts the default settings screen from it with no
 * extras; a target of another type throws ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings row click: opens the defaults for new roulettes.
 */
class SettingsDefaultSettingOpener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as SettingActivity
        activity.startActivity(Intent(activity, DefaultSettingActivity::class.java))
    }
}
