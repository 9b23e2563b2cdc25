/*
 * Schedules a WebViewContainerFactory on the main thread with the context, WebView, optional ID,
 * eid map and listener, then returns at once.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.WebSDK

import webparams.WebViewContainerFactory
import android.content.Context
import android.webkit.WebView
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil

object PFXAdCallRequestParamsUtil {
    @JvmStatic
    fun setCookieParams(context: Context, webView: WebView, extid1: String? = null, eid: Map<String, Any?>? = null, listener: PFXAdCallRequestParamsListener? = null) {
        PFXThreadUtil.getInstance().runOnMainThread(WebViewContainerFactory(context, webView, extid1, eid, listener))
    }

    /**
     * Declares only onSuccess and has no separate failure method.
     */
    interface PFXAdCallRequestParamsListener {
        fun onSuccess()
    }
}
