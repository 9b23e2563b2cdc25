package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.PremiumStatusActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings premium-pack row: opens the premium status screen, whose purchase row leads a user who
 * has not bought to the paywall (counted there as coming from the settings).
 */
class SettingsPremiumStatusOpener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as SettingActivity
        activity.startActivity(Intent(activity, PremiumStatusActivity::class.java))
    }
}
