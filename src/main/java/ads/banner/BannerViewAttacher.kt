/*
 * Puts an ad's view inside an AdView. attach clears the AdView's children, stores the ad in its a
 * field, and sets the minimum width and height from the ad's size. It then adds the ad's view as
 * the only child, after detaching it from any old parent.
 */
package ads.banner

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import ads_mobile_sdk.gq0

class BannerViewAttacher(private val adView: AdView, private val ad: DisposableWebViewEffect) {

    fun attach() {
        val context = adView.context
        val activity = context as? Activity
        adView.removeAllViews()
        adView.a = ad
        val adSize = ad.adSize
        // Without a size, both minimums go back to 0, so no earlier ad's size lingers.
        if (adSize == null) {
            adView.minimumHeight = 0
            adView.minimumWidth = 0
        } else {

            // Sizes are dp, converted to pixels by screen density and then truncated: 33 at
            // density 1.5 gives 49.5, which is stored as 49.
            adView.minimumHeight =
                    TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    adSize.height.toFloat(),
                                    adView.context.resources.displayMetrics
                            )
                            .toInt()
            adView.minimumWidth =
                    TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    adSize.width.toFloat(),
                                    adView.context.resources.displayMetrics
                            )
                            .toInt()
        }

        adView.requestLayout()
        val newChildView = if (activity == null) ad.view else ad.getView(activity)
        val oldParent = newChildView.parent
        // addView throws if the child still has a parent, so the view is detached from its old
        // parent first.
        if (oldParent is ViewGroup) {
            val adNetworkClassName = ad.responseInfo.a
            gq0.c(
                    "Banner view provided from $adNetworkClassName already has a parent view. Removing its old parent."
            )
            oldParent.removeView(newChildView)
        }
        adView.addView(newChildView)
    }
}
