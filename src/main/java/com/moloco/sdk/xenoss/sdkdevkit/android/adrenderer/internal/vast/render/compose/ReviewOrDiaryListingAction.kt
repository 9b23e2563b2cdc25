package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import analytics.openPlayStoreListing
import com.fenbevik.roulette.common.SeriesApp
import com.fenbevik.roulette.views.activities.settings.AppInfoActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Row click shared by two screens: kind 3 opens this app's own store page (review) from app info,
 * any other kind opens the diary app's store page from settings.
 */
class ReviewOrDiaryListingAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val activity = target as AppInfoActivity
                activity.openPlayStoreListing(activity.packageName)
            }
            else -> (target as SettingActivity).openPlayStoreListing(SeriesApp.Diary.link)
        }
    }
}
