/*
 * Casts the target to the settings screen and passes the SmartDiet entry's link to
 * openPlayStoreListing, the extension the other store rows also use.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import analytics.openPlayStoreListing
import com.fenbevik.roulette.common.SeriesApp
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Settings row click: opens the diet app's store page.
 */
class SettingsSmartDietListingOpener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as SettingActivity).openPlayStoreListing(SeriesApp.SmartDiet.link)
    }
}
