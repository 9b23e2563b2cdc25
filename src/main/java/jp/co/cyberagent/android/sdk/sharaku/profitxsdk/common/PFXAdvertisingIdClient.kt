/*
 * Supplies two identifiers: a random UUID kept in private shared preferences, and the Google
 * advertising ID fetched off the calling thread. The singleton instance comes from a holder
 * object, while getUuid needs no instance at all. loadAdvertisingInfo posts its lookup to the
 * thread that PFXThreadUtil keeps for advertising-ID work, so the listener gets one callback
 * there, not on the main thread.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.UUID

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil

/**
 * Global Advertising ID Client.
 * You can get Advertising ID information.
 */
class PFXAdvertisingIdClient private constructor() {
    companion object {

        /**
         * get instance
         *
         * @return PFXAdvertisingIdClient
         */
        @JvmStatic
        val instance: PFXAdvertisingIdClient =
            PFXAdvertisingIdClient.AdvertisingIdClientHolder.instance

        /**
         * 自前のUUIDを取得する（未保存なら発行して保存する）
         * @param context Context
         * @return String uuid
         */
        fun getUuid(context: Context): String {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("profitx_ad_info", Context.MODE_PRIVATE)
            val newUuid: String = UUID.randomUUID().toString()
            // A stored value wins, so the fresh UUID is used only on the first call and every
            // later call returns that same string.
            val uuid: String =
                sharedPreferences.getString("uuid", newUuid) ?: newUuid

            // edit
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Writing back on every call is what persists the first UUID; apply saves
            // asynchronously, so the value is returned before the disk write is done.
            editor.putString("uuid", uuid)
            editor.apply()

            return uuid
        }
    }

    /**
     * AdvertisingIdClientHolderクラス
     *
     */
    private object AdvertisingIdClientHolder {
        val instance = PFXAdvertisingIdClient()
    }

    /**
     * 広告IDの情報取得が終了したことを通知するリスナー
     *
     */
    interface PFXAdIdListener {
        /**
         * Called when the advertising ID information was acquired.
         *
         * @param info Info
         */
        fun onSuccess(info: Info)

        /**
         * Error during acquisition.
         *
         * @param errMsg String
         */
        fun onFailure(errMsg: String)
    }

    /**
     * 広告ID情報を格納するインナークラス
     *
     * @property adID String
     * @property isLimitAdTracking Boolean
     */
    class Info(val adID: String, val isLimitAdTracking: Boolean)

    /**
     * loadAdvertisingInfo.
     * @param context Context
     * @param adIdListener PFXAdIdListener
     */
    fun loadAdvertisingInfo(context: Context, adIdListener: PFXAdIdListener) {
        /**
         * Everything below, including both listener callbacks, runs on the advertising-ID handler
         * thread rather than the caller's thread.
         */
        PFXThreadUtil.instance.runAdvertisingIdClientThread {
            // PlayServicesUtilを使って、PlayServicesがインストール&Enableになってるか、をチェック
            if (!PlayServicesUtil.isGooglePlayServicesAvailable(context)) {
                adIdListener.onFailure("GooglePlayService Not Available")
                return@runAdvertisingIdClientThread
            }
            var idInfo: AdvertisingIdClient.Info?
            try {
                // This call blocks, which is why it runs here; any exception it throws becomes
                // onFailure with its message, or an empty string if the message is null.
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                adIdListener.onFailure(e.message ?: "")
                return@runAdvertisingIdClientThread
            }
            // A null result still reports success, with an empty ID and limit-ad-tracking set to
            // false.
            adIdListener.onSuccess(
                Info(idInfo?.id ?: "",
                    idInfo?.isLimitAdTrackingEnabled ?: false)
            )
        }
    }
}
