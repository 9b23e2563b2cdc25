/*
 * Hosts a WebView that loads an ad page chosen by either a tag id or a medium/page id pair, and
 * turns the page's special navigation URLs into listener callbacks. The constructors record the
 * ids and add the web view. `load` checks preconditions, sets cookie parameters and then loads the
 * endpoint URL built by the companion functions. `takeOverUrlLoading` handles each URL the page
 * navigates to, marking rendering, reporting errors, forwarding bridge clicks and opening external
 * links. Attach, visibility and focus callbacks start and stop an `InViewEventEmitter`, which
 * reports `onPfxAdShow` only after the ad has rendered.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import java.text.MessageFormat

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.ProFitXSDK
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXError
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXURLUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.LoggerBase
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.WebSDK.PFXAdCallRequestParamsUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.views.PFXView

@Suppress("unchecked_cast")
class PFXResponsiveAdView : PFXView, PFXNativeAdWebView.PFXNativeAdWebViewListener {
    /**
     * Stays null if `initAdWebView` fails; `load` then reports `INTERNAL_ERROR` instead of
     * loading.
     */
    private var adWebView: PFXNativeAdWebView? = null
    private var listener: PFXAdWebViewListener? = null

    private var tagId2: String? = null
    private var mediumId2: String? = null
    private var pageId2: String? = null

    /**
     * Created lazily by `startInViewTracking` and discarded on detach or hide, so each reattach or
     * reshow builds a new emitter.
     */
    private var inViewEmitter: InViewEventEmitter? = null

    /**
     * Reset to false by each `load`, so `loadJSIfNeeded` can inject the script at most once per
     * load.
     */
    private var jsBridgeLoaded = false

    /**
     * Set when the page signals it has rendered and cleared by `load`; visibility callbacks are
     * ignored while it is false.
     */
    private var adRendered = false

    private var jsUrl: String? = null

    /**
     * Shared by bridge clicks and external link opens, so a tap on either one suppresses both for
     * a second. Reset to 0 on show and on regaining focus, so the next tap always passes.
     */
    private var lastClickTime: Long = 0

    private var extId: String? = null

    private var userEid: Map<String, Any>? = null

    /**
     * An empty tagId is only logged; the view is still built and the empty id is stored.
     */
    constructor(context: Context, tagId: String) : super(context, null) {
        if (tagId.length == 0) {
            LoggerBase.error(MessageFormat.format("tagIdが不正です。（tagId={0}", tagId))
        }
        mTagId = tagId
        initAdWebView(context)
    }

    constructor(context: Context, mediumId: String, pageId: String) : super(context, null) {
        if (mediumId.isEmpty() || pageId.isEmpty()) {
            LoggerBase.error(MessageFormat.format("[mediumId, pageId]が不正です。（mediumId={0}, pageId={1}", mediumId, pageId))
        }
        mMediumId = mediumId
        mPageId = pageId
        initAdWebView(context)
    }

    /**
     * Layout inflation path: exactly one way of identifying the ad must be given, or it throws.
     * For example tagId "A" with no medium or page is accepted; all three set, or none set,
     * throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val params = createMapFromAttributeSet(attrs)
        if (params != null) {
            val tagId = params["profitx_tagid"] as String?
            val mediumId = params["profitx_mediumid"] as String?
            val pageId = params["profitx_pageid"] as String?
            if ((tagId != null && tagId.isNotEmpty() && mediumId != null && mediumId.isNotEmpty() && pageId != null && pageId.isNotEmpty()) ||
                    (tagId.isNullOrEmpty() && mediumId.isNullOrEmpty() && pageId.isNullOrEmpty())
            ) {
                throw IllegalArgumentException(MessageFormat.format("tagIdまたは[mediumId, pageId]が不正です。（tagId={0}, mediumId={1}, pageId={2}",
                        tagId,
                        mediumId,
                        pageId
                ))
            }
            // A non-empty tagId wins even if only one of mediumId or pageId is also present. If
            // tagId is empty and only one of the pair is given, no id is stored.
            if (tagId != null && tagId.isNotEmpty()) {
                mTagId = tagId
            } else if (mediumId != null && mediumId.isNotEmpty() && pageId != null && pageId.isNotEmpty()) {
                mMediumId = mediumId
                mPageId = pageId
            }
        }
        // Runs even when the attribute map is null, leaving all ids unset.
        initAdWebView(context)
    }

    /**
     * Exceptions are logged and swallowed, leaving `adWebView` null.
     */
    private fun initAdWebView(context: Context) {
        try {
            setBackgroundColor(Color.TRANSPARENT)
            val webView = PFXNativeAdWebView(context)
            webView.setListener(this)
            addView(webView)
            adWebView = webView
        } catch (e: Exception) {
            LoggerBase.error(e.toString())
        }
    }

    internal var mAdWebView: PFXNativeAdWebView?
        get() = adWebView
        set(adWebView) {
            this.adWebView = adWebView
        }

    internal var mListener: PFXAdWebViewListener?
        get() = listener
        set(listener) {
            this.listener = listener
        }

    /**
     * Overrides of the `PFXView` id properties, backed by the private fields above so that `load`
     * can read them.
     */
    override var mTagId: String?
        get() = tagId2
        set(tagId) {
            tagId2 = tagId
        }

    override var mMediumId: String?
        get() = mediumId2
        set(mediumId) {
            mediumId2 = mediumId
        }

    override var mPageId: String?
        get() = pageId2
        set(pageId) {
            pageId2 = pageId
        }

    override fun jsBridgeLoaded() {
        jsBridgeLoaded = true
    }

    /**
     * Skips injection when no script URL is set or when the bridge has already been marked as
     * loaded, either here or by the `jsBridgeLoaded` callback.
     */
    override fun loadJSIfNeeded(webView: WebView?) {
        if (jsUrl == null || jsUrl!!.isEmpty()) {
            return
        }
        if (jsBridgeLoaded) {
            return
        }
        jsBridgeLoaded = true
        val jsCode = "javascript:$jsUrl"
        webView?.loadUrl(jsCode)
    }

    fun appendUserEid(eid: Map<String, Any>) {
        this.userEid = eid
    }

    /**
     * Synchronized on this instance to match the `synchronized(this)` blocks that stop the
     * emitter, so a start and a stop cannot interleave.
     */
    @Synchronized
    private fun startInViewTracking() {
        val visibility = getVisibility()
        if (visibility == GONE || visibility == INVISIBLE) {
            return
        }
        if (inViewEmitter == null) {
            inViewEmitter = InViewEventEmitter(this,
                    0.0f,
                    0.25f,
                    onInView,
                    onOutView,
                    true)
        }
        // Focus is passed on before `start`, because the emitter may be created while the window
        // already has or lacks focus.
        inViewEmitter?.setHasWindowFocus(hasWindowFocus())
        inViewEmitter?.start()
    }

    /**
     * The checks run in this order and the first match decides. Returning true keeps the WebView
     * from loading the URL, and false lets it load. Every unmatched URL and every exception also
     * return true, so only `isPfxDomain` URLs are loaded in place.
     */
    override fun takeOverUrlLoading(context: Context, view: WebView?, url: String?): Boolean {
        try {
            if (url.isNullOrEmpty()) return true
            if (PFXURLUtil.isPfxAdBridge(url)) {
                val now = System.currentTimeMillis()
                // Example: an accepted tap at 5000 ms followed by one at 5600 ms gives dt 600,
                // which is ignored. A tap at 6100 ms gives dt 1100 and is handled.
                val dt = now - lastClickTime
                /// 1秒以内の連打クリックは抑制
                if (dt < 1000) return true
                /// 最終クリック時刻を更新
                lastClickTime = now
                listener?.onPfxAdClicked()
                // Locks on the class object, so bridge interactions from all instances run one at
                // a time.
                synchronized(PFXResponsiveAdView::class.java) {
                    val params: PFXJSBridge.BridgeParams? = PFXJSBridge.extractBridgeParams(url)
                    if (params != null) {
                        PFXJSBridge.getInstance().interact(params, context)
                    }
                }
                return true
            }

            if (PFXURLUtil.isPfxAdRendered(url)) {
                listener?.onPfxAdRendered()
                adRendered = true
                return true
            }

            if (PFXURLUtil.isPfxAdError(url)) {
                val error = PFXError.NO_AD
                listener?.onPfxError(error.getCode(), error.getMessage())
                return true
            }

            if (PFXURLUtil.isPfxAdSetup(url)) {
                loadJSIfNeeded(view)
                return true
            }

            if (PFXURLUtil.isPfxDomain(url)) {
                return false
            }

            if (PFXURLUtil.isPfxAdUsedup(url)) {
                return true
            }

            if (PFXURLUtil.canOpenUrl(url)) {
                val now = System.currentTimeMillis()
                val dt = now - lastClickTime
                if (dt < 1000) return true
                /// クリック時刻を更新
                lastClickTime = now
                listener?.onPfxPrMarkClicked()
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url))
                // NEW_TASK is needed because the context passed in may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            LoggerBase.error(e.toString())
        }
        return true
    }

    /**
     * Only errors of the main document are reported; failures of subresources such as images or
     * scripts are ignored.
     */
    override fun didFailLoadWithError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request != null && request.isForMainFrame) {
            LoggerBase.error(TAG + "#onReceivedError " + error + " " + request.url)
            if (error != null) {
                listener?.onPfxError(error.errorCode, error.description.toString())
            } else {
                val err = PFXError.WEB_VIEW_ERROR
                listener?.onPfxError(err.getCode(), err.getMessage())
            }
        }
    }

    /**
     * Older callback form: every call is reported to the listener, but only negative codes are
     * logged.
     */
    override fun didFailLoadWithError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (errorCode < 0) {
            LoggerBase.error("$TAG#onReceivedError $errorCode $failingUrl")
        }
        listener?.onPfxError(errorCode, description ?: PFXError.WEB_VIEW_ERROR.getMessage())
    }

    fun setListener(l: PFXAdWebViewListener) {
        this.listener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startInViewTracking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        synchronized(this) {
            inViewEmitter?.stop()
            inViewEmitter = null
        }
    }

    /**
     * Becoming visible restarts tracking, and hiding stops and drops the emitter. Other values
     * fall through without action.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> {
                // 表示になったら、最終タッチイベント時刻をリセット
                lastClickTime = 0
                startInViewTracking()
            }
            INVISIBLE, GONE -> {
                synchronized(this) {
                    inViewEmitter?.stop()
                    inViewEmitter = null
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        inViewEmitter?.setHasWindowFocus(hasWindowFocus)
        if (hasWindowFocus) {
            lastClickTime = 0
        }
    }

    /**
     * Only the "extid1" key is read; when it is absent the previously stored value is kept. The
     * value is used by the next `load`.
     */
    fun setUserExtras(extras: Map<String, String>) {
        val extId = extras["extid1"]
        if (extId != null) {
            this.extId = extId
        }
    }

    /**
     * Replaces any listener set earlier before loading.
     */
    fun load(listener: PFXAdWebViewListener) {
        this.listener = listener
        load()
    }

    /**
     * Fails fast with a listener error when the web view is missing or the SDK is not initialized.
     * Otherwise it resets the per-load flags and loads the page only after the cookie parameters
     * report success. If no id is set, nothing is loaded and no error is reported.
     */
    fun load() {
        val adWebView = adWebView
        val error: PFXError
        if (adWebView == null) {
            LoggerBase.error("$TAG#load mAdWebView is null")
            error = PFXError.INTERNAL_ERROR
            listener?.onPfxError(error.getCode(), error.getMessage())
            return
        }
        if (!ProFitXSDK.isInit()) {
            LoggerBase.error("$TAG#load ProFitXSDK is not initialized")
            error = PFXError.SDK_NOT_INITIALIZED
            listener?.onPfxError(error.getCode(), error.getMessage())
            return
        }
        try {
            adRendered = false
            jsBridgeLoaded = false
            PFXThreadUtil.getInstance().runOnSubThread {
                LoggerBase.debug("$TAG#load tagId:$mTagId mediumId:$mMediumId pageId:$mPageId")
            }
            // Cookieパラメータの組み立て
            val context: Context = adWebView.context
            PFXAdCallRequestParamsUtil.setCookieParams(context, adWebView, extId, userEid, object : PFXAdCallRequestParamsUtil.PFXAdCallRequestParamsListener {
                override fun onSuccess() {
                    if (mTagId != null) {
                        // The tag id is preferred when both forms of id are present.
                        adWebView.loadUrl(adWebViewResourceEndPoint(mTagId!!))
                    } else if (mMediumId != null && mPageId != null) {
                        adWebView.loadUrl(adWebViewResourceEndPoint(mMediumId!!, mPageId!!))
                    }
                }
            })
        } catch (e: Exception) {
            LoggerBase.error(e.toString())
        }
    }

    /**
     * Implementers must provide `onPfxAdRendered` and `onPfxError`; the other callbacks default to
     * doing nothing.
     */
    interface PFXAdWebViewListener {
        fun onPfxAdRendered()
        fun onPfxError(code: Int, message: String)
        fun onPfxAdUnloaded() {}
        fun onPfxAdShow() {}
        fun onPfxAdClicked() {}
        fun onPfxPrMarkClicked() {}
    }

    private val onInView = object : InViewEventEmitter.OnInView {
        override fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect) {
            onInViewStateChanged(true, isVisible, targetViewRect, appVisibleRect)
        }
    }

    private val onOutView = object : InViewEventEmitter.OnOutView {
        override fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect) {
            onInViewStateChanged(false, isVisible, targetViewRect, appVisibleRect)
        }
    }

    // 広告描画後のみ、メインスレッドで表示状態の変化を通知する
    private fun onInViewStateChanged(isInView: Boolean, isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect) {
        // Drops callbacks that arrive before rendering or after the emitter has been discarded.
        // Out-of-view events never trigger `onPfxAdShow`.
        if (!adRendered || inViewEmitter == null) {
            return
        }
        PFXThreadUtil.getInstance().runOnMainThread {
            if (isInView && isVisible) {
                listener?.onPfxAdShow()
            }
        }
    }

    companion object {
        private val TAG: String = PFXResponsiveAdView::class.java.simpleName

        internal fun adWebViewResourceEndPoint(tagId: String): String {
            LoggerBase.debug("PFXResponsiveAdView#adWebViewResourceEndPoint(String) tagId:$tagId")
            val baseUrl: String
            val path: String
            when (PFXBuildConfigure.PFX_NATIVE_AD_ENV) {
                PFXBuildConfigure.PFXBuildEnv.DEV -> {
                    baseUrl = "s3-ap-northeast-1.amazonaws.com"
                    path = String.format("sdk-work-public/native_sdk/unit_test/tags/%s/pfx_webview.html", tagId)
                }
                PFXBuildConfigure.PFXBuildEnv.STG -> {
                    baseUrl = "stg-cdn.adserver.example"
                    path = String.format("tags/%s/pfx_webview.html", tagId)
                }
                else -> {
                    baseUrl = "cdn.adserver.example"
                    path = String.format("tags/%s/pfx_webview.html", tagId)
                }
            }
            return String.format("%s://%s/%s",
                    "https",
                    baseUrl,
                    path
            )
        }

        /**
         * Uses the same host choice as the tag form, with a media/pages path in place of the tags
         * path.
         */
        internal fun adWebViewResourceEndPoint(mediumId: String, pageId: String): String {
            LoggerBase.debug("PFXResponsiveAdView#adWebViewResourceEndPoint(String) mediumId:$mediumId pageId:$pageId")
            val baseUrl: String
            var path: String
            when (PFXBuildConfigure.PFX_NATIVE_AD_ENV) {
                PFXBuildConfigure.PFXBuildEnv.DEV -> {
                    baseUrl = "s3-ap-northeast-1.amazonaws.com"
                    path = String.format("sdk-work-public/native_sdk/unit_test/media/%s/pages/%s/pfx_webview.html", mediumId, pageId)
                }
                PFXBuildConfigure.PFXBuildEnv.STG -> {
                    baseUrl = "stg-cdn.adserver.example"
                    path = String.format("media/%s/pages/%s/pfx_webview.html", mediumId, pageId)
                    // For this one id pair in staging only, the path gets a "qa/" prefix.
                    if (mediumId == "3752" && pageId == "30927") {
                        // このmediumId・pageIdの組み合わせだけ例外
                        path = "qa/$path"
                    }
                }
                else -> {
                    baseUrl = "cdn.adserver.example"
                    path = String.format("media/%s/pages/%s/pfx_webview.html", mediumId, pageId)
                }
            }
            return String.format("%s://%s/%s",
                    "https",
                    baseUrl,
                    path
            )
        }
    }

}
