/*
 * Carries device info back to the main thread. Once advertising info has loaded, it packs the
 * stored request params, the resulting device params string, the optional listener and the WebView
 * into a DisposableWebViewEffect and runs it there.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.WebSDK

import webparams.DisposableWebViewEffect
import android.webkit.WebView
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.HashMapEX
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest.PFXBidRequestDeviceCreator

internal class PFXAdCallRequestParamsDeviceListener(
    val params: HashMapEX,
    val listener: PFXAdCallRequestParamsUtil.PFXAdCallRequestParamsListener?,
    val webView: WebView
) : PFXBidRequestDeviceCreator.PFXBidRequestDeviceListener {

    override fun onLoadedAdvertisingInfo(deviceParams: String) {

        // The params, listener and webView passed here are the same references given to the
        // constructor. The trailing 0 is passed as written.
        PFXThreadUtil.getInstance().runOnMainThread(DisposableWebViewEffect(params, deviceParams, listener, webView, 0))
    }

}
