/*
 * Shows a help, terms-of-use or privacy page in a WebView chosen by the "ACTIVITY_INFO_EXTRA"
 * string, with a toolbar and pull-to-refresh. onCreate posts the title, optional right-button
 * label and URL into WebViewCommonViewModel, and observers registered later in onCreate apply them
 * to the toolbar and WebView. ActivityWebViewClient injects a theme-coloured stylesheet and bottom
 * padding into each finished page, then clears the refresh spinner. It also turns every link click
 * into an external intent where one resolves, and otherwise loads the link in place.
 */
package com.fenbevik.roulette.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import androidx.activity.SystemBarStyle
import analytics.AppExtensions
import app.ads.BaseActivity
import app.callbacks.TitleSetter
import app.callbacks.UrlLoader
import app.callbacks.WindowInsetsHelper
import com.fenbevik.roulette.databinding.ActivityWebViewBinding
import com.fenbevik.roulette.viewmodels.WebViewCommonViewModel
import ma.WindowInsetsUtils
import roulette.viewmodel.MainViewModel
import ui.ViewUtils

import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.CloseDialogAction

class WebViewActivity : BaseActivity() {
    lateinit var binding: ActivityWebViewBinding
    var mainViewModel: MainViewModel? = null
    private var viewModel: WebViewCommonViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflate the layout and bind its required views
        val view = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        // Each lookup throws a NullPointerException naming the resource if the inflated layout
        // lacks that view, so a layout missing a required view fails here rather than later
        // through the binding.
        val refreshView = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipeLayout))
        val toolbarView = ViewBindings.findChildViewById<ToolbarSettingCustom>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val webPageView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        binding = ActivityWebViewBinding.bind(view)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        this.mainViewModel = MainViewModel(this, lifecycle)
        this.viewModel = WebViewCommonViewModel(this)

        // A missing or unrecognised extra posts nothing, so no observer fires and the page stays
        // blank with no title.
        val extra = this.intent.getStringExtra("ACTIVITY_INFO_EXTRA")
        if (extra != null) {
            viewModel?.let { model ->
                when (extra) {
                    "SCREEN_HELP_EXTRA" -> {
                        // titleRightButton labels the toolbar's right button (the feedback mail),
                        // titleWebView writes the toolbar title.
                        model.titleRightButton.postValue(model.context.getString(R.string.contact))
                        model.titleWebView.postValue(model.context.getString(R.string.help))
                        model.url.postValue(model.helpUrl)
                    }
                    "SCREEN_TERM_OF_USE_EXTRA" -> {
                        model.titleWebView.postValue(model.context.getString(R.string.terms_of_use))
                        model.url.postValue(model.termsUrl)
                    }
                    "SCREEN_PRIVACY_POLICY_EXTRA" -> {
                        model.titleWebView.postValue(model.context.getString(R.string.privacy_policy))
                        model.url.postValue("https://app-maker.example/policyredirect.html")
                    }
                }
            }
        }

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.domStorageEnabled = true
        webView.settings.displayZoomControls = false
        // textZoom is a percentage of normal text size, taken here from an integer resource.
        webView.settings.textZoom = webView.resources.getInteger(R.integer.labelSmall)

        // Runs after the styling script has been queued, so the spinner stays up until the page is
        // finished and styled.
        webView.webViewClient = ActivityWebViewClient {
            if (binding.swipeLayout.isRefreshing) {
                binding.swipeLayout.isRefreshing = false
            }
        }

        // The cache mode set here is never restored, so later loads and link navigations in this
        // WebView also bypass the cache.
        binding.swipeLayout.setOnRefreshListener {
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.clearCache(true)
            binding.webView.reload()
        }
        WindowInsetsUtils.applyWindowInsets(binding.root)

        val titleSetter = TitleSetter(this, 1)
        // LiveData observers only deliver once the activity is started, so these values are
        // applied after onCreate has returned, even though they were posted above.
        viewModel?.titleWebView?.observe(this) { titleSetter(it) }

        // An empty label leaves the right button hidden, and only the help screen posts one.
        viewModel?.titleRightButton?.observe(this) { dataItem ->
            if (dataItem.isNotEmpty()) {
                binding.toolbar.showActionButton(true)
                binding.toolbar.setTitleRightButton(dataItem)
                // The help page's right button asks before opening the feedback mail.
                binding.toolbar.setOnTvDoneClick { CloseDialogAction(this, 1)() }
            }
        }

        val urlLoader = UrlLoader(this, 1)
        viewModel?.url?.observe(this) { urlLoader(it) }

        binding.toolbar.setOnTvDoneClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewSingleClickListener(vId: View?) {
    }

    /**
     * The class is inner so that it can reach the activity's window, resources and binding.
     */
    inner class ActivityWebViewClient(private val onPageReady: () -> Unit) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            val activity: Activity = this@WebViewActivity
            // Masking with 0xFFFFFF drops the alpha byte before formatting as six hex digits, e.g.
            // 0xFF1E88E5 becomes "1E88E5" for use as a CSS colour.
            val color = String.format("%06X", 0xFFFFFF and AppExtensions.resolveThemeAttribute(R.attr.backgroundColor, activity))
            // Style the page with the theme color and pad it above the navigation bar
            val script = StringBuilder().apply {
                append("var style = document.createElement('style'); ")
                append("style.innerHTML = '")
                append(".privacy a, .header { color: #$color !important; } .faq ul li .title .arrow { -webkit-mask: url(arrow.svg) no-repeat 50% 50%; mask: url(arrow.svg) no-repeat 50% 50%; background-size: 0; background-color: #$color; }")
                append("'; ")
                append("document.head.appendChild(style); ")
                append(" document.body.style.paddingBottom = '")

                // On API 30 and later, the bottom navigation-bar inset comes from the current
                // window metrics. Older versions take the real display height minus the usable
                // height, e.g. 2400 − 2274 = 126 px. When the usable height is not smaller, as
                // with a side navigation bar, the result is 0.
                val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsets = activity.windowManager.currentWindowMetrics.windowInsets
                    WindowInsetsHelper.getNavigationBarInsets(windowInsets).bottom
                } else {
                    val config = Point()
                    val full = Point()

                    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = windowManager.defaultDisplay

                    display.getSize(config)
                    display.getRealSize(full)

                    if (full.y > config.y) {
                        full.y - config.y
                    } else {
                        0
                    }
                }

                append("${navigationBarHeight}px'")
            }.toString()

            // With a null view the script is skipped, but onPageReady still runs so the spinner is
            // cleared.
            if (view != null) {
                view.evaluateJavascript(script, null)
            }
            onPageReady()
        }

        /**
         * Returning true on every request stops the WebView from navigating by itself. A URL that
         * some installed app can handle is sent to that app, and only a URL with no handler is
         * loaded here with loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            if (url != null) {
                val activity = this@WebViewActivity
                val intent = Intent(Intent.ACTION_VIEW, url)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    activity.binding.webView.loadUrl(url.toString())
                }
            }
            return true
        }
    }

    override fun createStatusBarStyle(): SystemBarStyle {
        return ViewUtils.defaultStatusBarStyle(this)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
