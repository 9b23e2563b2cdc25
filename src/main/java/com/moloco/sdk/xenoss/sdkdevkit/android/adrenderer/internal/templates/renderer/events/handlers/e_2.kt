package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import analytics.getPaywallActivity
import analytics.isPremiumUser
import android.content.Intent
import com.fenbevik.roulette.views.activities.settings.PremiumStatusActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings premium-pack row: a premium user sees the status screen, anyone else the paywall.
 */
class e_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as SettingActivity
        if (activity.isPremiumUser()) {
            activity.startActivity(Intent(activity, PremiumStatusActivity::class.java))
        } else {
            val intent = Intent(activity, activity.getPaywallActivity())
            intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "settings")
            activity.startActivity(intent)
        }
    }
}
