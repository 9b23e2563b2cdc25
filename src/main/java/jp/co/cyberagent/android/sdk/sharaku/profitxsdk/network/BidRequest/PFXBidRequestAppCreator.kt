package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 入札時のApp情報生成
 */
object PFXBidRequestAppCreator {

    /**
     * ビッドパラメータ生成
     *
     * @param context コンテキスト
     * @return BidRequestパラメータ
     */
    fun getParameter(context: Context): String {
        // Keys follow AppData's property names, giving an object like
        // {"name":…,"bundle":…,"ver":…}.
        return Json.encodeToString(
            AppData(
                getName(context),
                getBundle(context),
                getVer(context)
            )
        )
    }

    /**
     * パラメータデータクラス
     *
     * @property name アプリ名
     * @property bundle パッケージ名
     * @property ver バージョン
     */
    @Serializable
    data class AppData(
        val name: String,
        val bundle: String,
        val ver: String
    )

    /**
     * アプリのバージョン取得
     *
     * @param context コンテキスト
     * @return アプリのバージョン
     */
    fun getVer(context: Context): String {
        val pm: PackageManager = context.packageManager
        return try {
            // Sends the numeric version code rather than the version name. If the package is not
            // found, "0" is sent instead of the call failing.
            pm.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "0"
        }
    }

    /**
     * アプリ名の取得
     *
     * @param context コンテキスト
     * @return アプリ名
     */
    fun getName(context: Context): String {
        // The app name is the package name, so "name" and "bundle" always carry the same value.
        return getBundle(context)
    }

    /**
     * バンドルIDの取得
     *
     * @param context コンテキスト
     * @return バンドルID
     */
    fun getBundle(context: Context): String {
        return context.packageName
    }
}
