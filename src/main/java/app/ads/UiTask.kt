/*
 * Runs one of two UI jobs, chosen by which constructor built it. In mode 0, from MainActivity, it
 * requests an interstitial ad and hands the result to InterstitialLoadListener, which shows the ad
 * only when showAd is true. In mode 1, from NewPremiumActivity, it reports a purchase restore:
 * success shows a dialog and hides the restore views, and failure shows an error message.
 */
package app.ads

import analytics.showAlertDialog
import analytics.showMessageDialog
import callbacks.RestoreDismissAction
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import ui.ViewUtils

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
        val showAlert = this.showAd
        when (mode) {
            0 -> {
                val main = target as MainActivity
                // A posted task can run after the activity has begun closing, so no ad is
                // requested then.
                if (main.isFinishing || main.isDestroyed) return
                // A null viewModel does not stop the load; only remove-ads being true does.
                if (main.viewModel?.isRemoveAds() == true) return
                val message = main.getString(R.string.daily_limit_reached)
                // The builder is given the string stored under daily_limit_reached, and the built
                // request goes to InterstitialAd.load together with the listener.
                val request = AdRequest.Builder(message).build()
                val listener = InterstitialLoadListener(main, showAlert)
                InterstitialAd.load(request, listener)
            }

            else /* 1  NewPremiumActivity */ -> {
                val parent = target as NewPremiumActivity
                // In this mode, showAd carries the restore outcome, and true means success.
                if (showAlert) {
                    showAlertDialog(
                        parent, null, parent.getString(R.string.restore_purchase_success),
                        RestoreDismissAction(parent, 4)
                    )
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
