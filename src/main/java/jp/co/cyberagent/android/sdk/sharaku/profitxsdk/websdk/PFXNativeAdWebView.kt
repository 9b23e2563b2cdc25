/*
 * A WebView set up to show native ad HTML. It hides its scrollbars, enables JavaScript and DOM
 * storage, skips the cache and draws on a transparent background. Its WebViewClient passes
 * navigation, page-finished and load-error events to an optional listener. It also answers any
 * request for the bridge script with a string built by PFXJSBridge, so that request never reaches
 * the network. Web contents debugging is switched on in every build environment except PRD.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import java.io.ByteArrayInputStream
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.LoggerBase

class PFXNativeAdWebView(context: Context): android.webkit.WebView(context) {
    /**
     * There are two didFailLoadWithError overloads because each one mirrors one of the two
     * onReceivedError signatures below.
     */
    interface PFXNativeAdWebViewListener {
        fun takeOverUrlLoading(context: Context, view: WebView?, url: String?): Boolean
        fun jsBridgeLoaded()
        fun loadJSIfNeeded(webView: WebView?)
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun didFailLoadWithError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
        fun didFailLoadWithError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    }

    companion object

    /**
     * Each callback reads this field when its event fires, so assigning it later still takes
     * effect. While it is null, navigations are swallowed and all other events are dropped.
     */
    var listener: PFXNativeAdWebViewListener? = null

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.mediaPlaybackRequiresUserGesture = false
        setBackgroundColor(Color.TRANSPARENT)
        try {
            webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true tells the WebView the URL was handled, so it never loads it
                    // itself. With no listener, every link click is blocked. If the request is
                    // null, the listener gets the string "null".
                    return if (listener != null) {
                        listener?.takeOverUrlLoading(context, view, request?.url.toString()) ?: true
                    } else {
                        true
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return if (listener != null) {
                        listener?.takeOverUrlLoading(context, view, url) ?: true
                    } else {
                        true
                    }
                }

                // Requests for /pfxbridge.js are answered with the bundled bridge script.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {

                    // The match is case-sensitive and can occur anywhere in the URL. A null
                    // request becomes "null", which never matches.
                    return if (request?.url.toString().contains("/pfxbridge.js", false)
                    ) {
                        // The listener learns that the bridge was requested before the script is
                        // actually returned.
                        listener?.jsBridgeLoaded()
                        val text = PFXJSBridge.getInstance().getPFXBridgeJSString(context)
                        // Kotlin's toByteArray defaults to UTF-8, which matches the encoding
                        // declared in the response.
                        val inputStream = ByteArrayInputStream(text.toByteArray())
                        WebResourceResponse("text/javascript", "utf-8", inputStream)
                    } else {
                        super.shouldInterceptRequest(view, request)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This runs after every finished page, including pages reached by later
                    // navigations, so the listener decides whether injection is needed.
                    listener?.loadJSIfNeeded(view)
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    listener?.didFailLoadWithError(webView, request, error)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    listener?.didFailLoadWithError(view, errorCode, description, failingUrl)
                }
            }
        } catch (e: Exception) {
            // If building the client throws, the error is only logged and no custom client is
            // installed, so bridge serving and URL interception are lost.
            LoggerBase.error(e.toString())
        }

        webChromeClient = WebChromeClient()

        // The view fills its parent in both directions. These are LinearLayout params assigned
        // before the view is attached to anything.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // This setting is static and applies to all WebViews in the process, not just this one.
        if (PFXBuildConfigure.PFX_NATIVE_AD_ENV != PFXBuildConfigure.PFXBuildEnv.PRD) {
            setWebContentsDebuggingEnabled(true)
        }
    }
}
