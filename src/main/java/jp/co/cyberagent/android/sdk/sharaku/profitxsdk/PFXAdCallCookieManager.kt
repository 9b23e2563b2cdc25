/*
 * Stores ad-call cookies in the shared WebView CookieManager under a host chosen by the build
 * environment, giving each one an expiry five minutes ahead.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk

import android.webkit.CookieManager
import android.webkit.WebView
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure.PFXBuildEnv
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXCalendarUtil

object PFXAdCallCookieManager {

    /** cookieの有効期限5分間をmaxageとして設定 */
    private const val PFX_ADCALL_COOKIE_MAXAGE_SEC = 300

    /** PFXAdCall商品をCookie保存時に使用するURLを取得します。 */
    val cookieUrl: String
        get() = when (PFXBuildConfigure.PFX_NATIVE_AD_ENV) {
            // Only DEV and STG get their own hosts; any other environment falls through to the
            // production scheme and domain.
            PFXBuildEnv.DEV -> String.format("%s://%s", ProFitXSDK.PFX_AD_REQUEST_SCHEME_DEV, ProFitXSDK.PFX_AD_REQUEST_DOMAIN_DEV)
            PFXBuildEnv.STG -> String.format("%s://%s", ProFitXSDK.PFX_AD_REQUEST_SCHEME_STG, ProFitXSDK.PFX_AD_REQUEST_DOMAIN_STG)
            else -> String.format("%s://%s", ProFitXSDK.PFX_AD_REQUEST_SCHEME_PRD, ProFitXSDK.PFX_AD_REQUEST_DOMAIN_PRD)
        }

    /** Cookieを保存します。 */
    fun setCookie(webView: WebView, cookieUrl: String, data: String) {
        CookieManager.getInstance().setAcceptCookie(true)
        // Cookies and third-party cookies are enabled for this WebView before the write.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        CookieManager.getInstance().setCookie(
            cookieUrl,
            String.format("%s; expires=%s; ",
                data,
                PFXCalendarUtil.toStringTimeIntervalSinceNow(PFX_ADCALL_COOKIE_MAXAGE_SEC)
            )
        )
        // Persists the in-memory cookie store so the cookie survives if the process ends soon
        // after.
        CookieManager.getInstance().flush()
    }

}
