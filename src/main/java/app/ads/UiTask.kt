package app.ads

import ads_mobile_sdk.aq0
import ads_mobile_sdk.cb0
import ads_mobile_sdk.lj2
import ads_mobile_sdk.pe2
import ads_mobile_sdk.sa1
import ads_mobile_sdk.x80
import ads_mobile_sdk.y81
import analytics.showAlertDialog
import analytics.showMessageDialog
import callbacks.RestoreDismissAction
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import ad.sdk.h_2
import ui.ViewUtils

import android.os.Bundle

/**
 * Runs one of two jobs, fixed by the constructor used: mode 0 holds a MainActivity, mode 1 a
 * NewPremiumActivity.
 */
class UiTask : Runnable {
    val mode: Int
    val showAd: Boolean
    val target: BaseActivity

    constructor(activity: MainActivity, showAd: Boolean) {
        mode = 0
        target = activity
        this.showAd = showAd
    }

    /*  NewPremiumActivity */ constructor(showAd: Boolean, activity: NewPremiumActivity) {
        mode = 1
        this.showAd = showAd
        target = activity
    }

    override fun run() {
        // In mode 0 this is handed on as the listener's showOnLoad; in mode 1 it picks the success
        // or failure dialog.
        val showAlert = this.showAd
        when (mode) {
            0 -> {
                val main = target as MainActivity
                // The task runs later, so the activity may already be gone; nothing is loaded for
                // it then.
                if (main.isFinishing || main.isDestroyed) return
                // A null viewModel does not stop the load; only a dark theme of true does.
                if (main.viewModel?.isDarkTheme == true) return
                val message = main.getString(R.string.daily_limit_reached)
                val request = h_2(
                    message,
                    LinkedHashSet(),
                    null,
                    LinkedHashMap(),
                    Bundle(),
                    HashSet(),
                    HashSet(),
                    LinkedHashMap(),
                    null
                )
                val listener = InterstitialLoadListener(main, showAlert)
                val component = aq0.c
                val dispatcher = (component.value as x80).t2.get() as y81
                val baseComponent = (component.value as x80).c
                // The same request fills both request slots and the format is fixed to
                // interstitial.
                val adSource = cb0(baseComponent, request, request, lj2.INTERSTITIAL, false, false).i.get() as pe2
                // The listener gets the result, so the ad is stored and possibly shown there.
                dispatcher.a(sa1(adSource, listener, null))
            }

            else /* 1  NewPremiumActivity */ -> {
                val parent = target as NewPremiumActivity
                if (showAlert) {
                    showAlertDialog(
                        parent, null, parent.getString(R.string.restore_purchase_success),
                        RestoreDismissAction(parent, 4)
                    )
                    // Restore succeeded, so every restore text view is hidden behind the dialog.
                    for (v in parent.restoreTextViews) {
                        ViewUtils.setVisible(v, false)
                    }
                } else {
                    showMessageDialog(parent, parent.getString(R.string.restore_purchase_failed))
                }
            }
        }
    }
}
