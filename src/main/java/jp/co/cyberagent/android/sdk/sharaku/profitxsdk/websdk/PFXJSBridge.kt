/*
 * Connects native code with the ad's JavaScript in a WebView. Page requests arrive as URLs whose
 * query is a JSON object. extractBridgeParams parses them into BridgeParams, and interact handles
 * the open command by scheduling a BridgeOpenRunnable on the main thread. The other direction uses
 * loadUrl with javascript: calls on the page's pfxbridge object, either to show a synchronized ad
 * or to push the view and visible-area rectangles in dp. A shared instance is exposed through
 * getInstance.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import jsbridge.BridgeOpenRunnable
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.webkit.WebView
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.LoggerBase
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

class PFXJSBridge {

    /**
     * Cached script text. It is loaded on first use and loaded again whenever it is null or empty.
     */
    private var bridgeJsString: String? = null

    fun getPFXBridgeJSString(context: Context): String {
        if (bridgeJsString.isNullOrEmpty()) {
            bridgeJsString = PFXJSBridgeJsString.getPfxBridgeJSString()
        }
        return bridgeJsString!!
    }

    /**
     * Any command other than open, including null, is ignored.
     */
    fun interact(bridgeParams: BridgeParams, context: Context) {
        if (bridgeParams.command == "open") {
            open(bridgeParams, context)
        }
    }

    fun open(bridgeParams: BridgeParams, context: Context?) {
        if (context == null) {
            return
        }
        // Requests without a properties object stop here. appId and url may still be empty
        // strings, because extractBridgeParams fills them with optString.
        val properties: IProperties = bridgeParams.properties ?: return
        PFXThreadUtil.getInstance().runOnMainThread(
            BridgeOpenRunnable(
                properties.appId,
                context,
                properties.url
            )
        )
    }

    class BridgeParams {
        var command: String? = null
        var properties: IProperties? = null
        var callback: String? = null
    }

    class IProperties {
        var width = 0
        var height = 0
        var useCustomClose = false
        var isModal = false
        var url: String? = null
        var appId: String? = null
    }

    companion object {
        /**
         * Created eagerly when the companion is initialized. The class also has a public
         * constructor, so other instances with their own cache can exist.
         */
        private val instance = PFXJSBridge()

        fun getInstance(): PFXJSBridge = instance

        @Synchronized
        fun showSynchronizedAd(webView: WebView) {
            webView.loadUrl("javascript:pfxbridge.showSynchronizedAd()")
        }

        @Synchronized
        fun updateInViewRect(isVisible: Boolean, webViewRect: Rect, appVisibleRect: Rect, webView: WebView) {
            val context = webView.context
            // dpに変換
            val webViewRectJson = ("{\"Width\" : " + webViewRect.width().toDp(context) + ", \"Height\" : "
                + webViewRect.height().toDp(context) + ", \"Y\" : "
                + webViewRect.top.toDp(context) + ", \"X\" : "
                + webViewRect.left.toDp(context) + "}")
            val appVisibleRectJson = ("{\"Width\" : " + appVisibleRect.width().toDp(context) + ", \"Height\" : "
                + appVisibleRect.height().toDp(context) + ", \"Y\" : "
                + appVisibleRect.top.toDp(context) + ", \"X\" : "
                + appVisibleRect.left.toDp(context) + "}")
            // The first argument is 1 when isVisible is false and 0 when it is true. The two
            // rectangles follow as JSON literals, for example {"Width" : 150, "Height" : 125, "Y"
            // : 900, "X" : 0}.
            webView.loadUrl("javascript:pfxbridge.prv_updateInViewRect(" + (if (!isVisible) 1 else 0) + "," + webViewRectJson + "," + appVisibleRectJson + ")")
        }

        /**
         * Divides pixels by the screen density and rounds to the nearest int, with ties going up.
         * For example, 301 px at density 2.0 gives 150.5, which becomes 151.
         */
        private fun Int.toDp(context: Context): Int {
            return (this / context.resources.displayMetrics.density).roundToInt()
        }

        fun extractBridgeParams(mraidbridgeURL: String?): BridgeParams? {
            if (mraidbridgeURL.isNullOrEmpty()) {
                return null
            }
            val params = BridgeParams()
            val uri = Uri.parse(mraidbridgeURL)
            // The whole query, not a key=value pair, must be a JSON object such as
            // {"command":"open","properties":{"url":"...","appId":"..."}}. A URL without a query
            // returns null.
            val queryString = uri.query ?: return null

            val jsonObj: JSONObject = try {
                JSONObject(queryString)
            } catch (e: JSONException) {
                LoggerBase.error("extractBridgeParams queryString parse failed:${e}")
                return null
            }
            // optString yields an empty string rather than null for a missing key, so command and
            // callback are never null here. Missing numbers and flags inside properties default to
            // 0 and false.
            params.command = jsonObj.optString("command")
            // properties stays null when the key is absent or its value is not an object.
            jsonObj.optJSONObject("properties")?.let {
                val properties = IProperties()
                properties.width = it.optInt("width")
                properties.height = it.optInt("height")
                properties.useCustomClose = it.optBoolean("useCustomClose")
                properties.isModal = it.optBoolean("isModal")
                properties.url = it.optString("url")
                properties.appId = it.optString("appId")
                params.properties = properties
            }
            params.callback = jsonObj.optString("callback")

            return params
        }
    }
}
