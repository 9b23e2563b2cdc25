package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import app.callbacks3.PaywallPurchaseRunnable
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * Kind 1 (the only kind the app uses): the purchase state the paywall's PurchaseManager reports,
 * handled on the UI thread by PaywallPurchaseRunnable.
 */
class PaywallPurchaseStateListener(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(state: Int) {
        val activity = target as PremiumPaywallActivity
        activity.runOnUiThread(PaywallPurchaseRunnable(state, activity))
    }
}
