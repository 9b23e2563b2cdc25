package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils

import android.net.Uri
import android.text.TextUtils

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure

/**
 * Pfx u r l util
 * This Util of url.
 *
 */
object PFXURLUtil {
    /**
     * Gets scheme with colon.
     * This catches a scheme name and appends it to colon.
     *
     * @param url String
     * @return String? ([String]/[null])
     */
    fun getSchemeWithColon(url: String): String? {
        var scheme: String? = null
        try {
            // Uri.parse does not validate the string; scheme is null when the string has none.
            scheme = Uri.parse(url).scheme
        } catch (e: Exception) {
            // Never Catch.
        }
        return if (scheme != null) "$scheme:" else null
    }

    /**
     * Examines whether the specified URL can be opened and determines whether it is valid as a URL.
     * If scheme is http or https, this method returns true.
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
    fun canOpenUrl(url: String): Boolean {
        var scheme: String? = null
        try {
            scheme = Uri.parse(url).scheme
        } catch (ignored: Exception) {
        }
        if (scheme == null) return false
        // This is a substring test: any scheme containing "http" passes, so "https" already
        // satisfies the first check.
        return (TextUtils.indexOf(scheme, "http", 0) >= 0
                || TextUtils.indexOf(scheme, "https", 0) >= 0)
    }

    /**
     * Returns the argument URL being pfxbridge
     * pfxbridge is a URL specific to this SDK
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
	fun isPfxAdBridge(url: String): Boolean {
        val scheme: String? = getSchemeWithColon(url)
        return TextUtils.indexOf(scheme ?: return false, "pfxbridge:", 0) >= 0
    }

    /**
     * Returns whether or not the argument URL is pfx-ad-res
     * pfx-ad-res is a URL specific to this SDK
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
	fun isPfxAdError(url: String): Boolean {
        val scheme: String? = getSchemeWithColon(url)
        return TextUtils.indexOf(scheme ?: return false, "pfx-ad-res:", 0) >= 0
    }

    /**
     * Returns whether the argument URL is pfx-ad-rendered
     * pfx-ad-rendered is a URL specific to this SDK
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
	fun isPfxAdRendered(url: String): Boolean {
        val scheme: String? = getSchemeWithColon(url)
        return TextUtils.indexOf(scheme ?: return false, "pfx-ad-rendered:", 0) >= 0
    }

    /**
     * Returns whether the argument URL is pfx-ad-setup
     * pfx-ad-setup is a URL specific to this SDK
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
	fun isPfxAdSetup(url: String): Boolean {
        val scheme: String? = getSchemeWithColon(url)
        return TextUtils.indexOf(scheme ?: return false, "pfx-ad-setup:", 0) >= 0
    }

    /**
     * Returns whether the argument URL is pfx-ad-usedup
     * pfx-ad-usedup is a URL specific to this SDK
     *
     * @param url String
     * @return Boolean ([true]/[false])
     */
    @JvmStatic
	fun isPfxAdUsedup(url: String): Boolean {
        val scheme: String? = getSchemeWithColon(url)
        return TextUtils.indexOf(scheme ?: return false, "pfx-ad-usedup:", 0) >= 0
    }

    /**
     * SDKの配信ドメインであれば、trueを返す
     * PFX_NATIVE_AD_ENVによってはS3のドメインになる
     *
     * @param url String
     * @return Boolean
     */
    @JvmStatic
    fun isPfxDomain(url: String): Boolean {
        // httpまたはhttpsのスキームでなければ弾く
        if(!canOpenUrl(url)) return false
        // PFXドメインかどうかを確認
        val domain: String = when(PFXBuildConfigure.PFX_NATIVE_AD_ENV) {
            // DEV content is served from the S3 regional host rather than a dedicated CDN name.
            PFXBuildConfigure.PFXBuildEnv.DEV -> {
                "s3-ap-northeast-1.amazonaws.com"
            }
            PFXBuildConfigure.PFXBuildEnv.STG -> {
                "stg-cdn.adsdk.example"
            }
            else -> {
                "cdn.adsdk.example"
            }
        }

        // URLのドメインを確認
        var urlHost: String? = null
        try {
            // host is null when the URL has no authority part, for example "http:foo".
            urlHost = Uri.parse(url).host
        } catch (e: Exception) {
            // URLそのものが間違っている場合はfalseを返す
            return false
        }
        // The host must equal the domain or end with "." plus the domain, case-insensitively. So
        // "img.cdn.adsdk.example" passes, but "xcdn.adsdk.example" fails because of the required
        // leading dot.
        if(urlHost==null) {
            return false
        }

        // ドメインが同じページかどうかを確認 // 同じならtrue
        return urlHost.equals(domain, ignoreCase = true)
                || urlHost.endsWith(".$domain", ignoreCase = true)
    }
}
