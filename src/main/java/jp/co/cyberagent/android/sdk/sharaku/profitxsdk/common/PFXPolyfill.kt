/*
 * Fills a caller-supplied DisplayMetrics from the default display through the deprecated
 * WindowManager path, with deprecation warnings suppressed for the class.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 古いAPI向けのポリフィル
 *
 */
@Suppress("DEPRECATION")
class PFXPolyfill {
    companion object {
        /**
         * Display metrics
         *
         * @param context Context
         * @param outMetrics DisplayMetrics
         */
        fun getDisplayMetricsOld(context: Context, outMetrics: DisplayMetrics) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // The metrics are written into outMetrics, not returned.
            windowManager.defaultDisplay.getMetrics(outMetrics)

        }
    }
}
