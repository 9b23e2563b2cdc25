package app.util

import app.ads.AdLoadListener
import app.ads.AppOpenAdManager
import com.fenbevik.roulette.R
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest

/**
 * Main-thread task that AppOpenAdManager posts (kind 1): loads an app-open ad, which
 * AdLoadListener keeps and, with showAfterLoad, shows at once.
 */
class ConditionalInvoker(val owner: AppOpenAdManager, val showAfterLoad: Boolean, val kind: Int) : Runnable {
    override fun run() {
        val request = AdRequest.Builder(owner.app.getString(R.string.ads_app_open)).build()
        AppOpenAd.load(request, AdLoadListener(owner, showAfterLoad))
    }
}
