package com.moloco.sdk.internal.publisher

import analytics.openPlayStoreListing
import android.content.Intent
import com.fenbevik.roulette.common.SeriesApp
import com.fenbevik.roulette.views.activities.settings.AppInfoActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity

/**
 * Row click shared by two screens: kind 2 shares this app's store link from app info, any other
 * kind opens the money-note app's store page from settings.
 */
class ShareAppOrMoneyNoteAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = target as AppInfoActivity
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.packageName)
                activity.startActivity(Intent.createChooser(intent, null))
            }
            else -> (target as SettingActivity).openPlayStoreListing(SeriesApp.MoneyNote.link)
        }
    }
}
