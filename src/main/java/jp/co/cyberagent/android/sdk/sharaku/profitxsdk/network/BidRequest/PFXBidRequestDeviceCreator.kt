/*
 * Builds the device part of a bid request as a JSON string and hands it to a listener. Screen,
 * build and carrier values are read fresh on every call. The advertising ID and limit-ad-tracking
 * flag are cached in this object's fields after the first load that returns a non-empty ID. Until
 * then, each call asks PFXAdvertisingIdClient to load the ID and builds the JSON inside its
 * success or failure callback. On failure, ifa is left out, dnt is forced to 1 and the error
 * message goes into ext.error.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXAdvertisingIdClient
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXPolyfill
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

internal object PFXBidRequestDeviceCreator {

    /**
     * Cached advertising ID; while it is empty, getParameter loads the ID through the client
     * instead of using this value.
     */
    var pfxAdID = ""
    /**
     * Written in the same step as pfxAdID, so the two always describe the same load; it is only
     * read on the cached path.
     */
    var limitAdTracking: Boolean = false

    interface PFXBidRequestDeviceListener {
        fun onLoadedAdvertisingInfo(deviceParams: String)
    }

    fun getParameter(
        context: Context,
        listener: PFXBidRequestDeviceListener
    ) {
        // Cached path: the listener is called before getParameter returns, with no call to the ad
        // ID client.
        if (!TextUtils.isEmpty(pfxAdID)) {
            val mapParameter = Json.encodeToString(
                DeviceData(
                    make = brand,
                    model = model,
                    os = os,
                    osv = osVersion,
                    h = getScreenHeight(context),
                    w = getScreenWidth(context),
                    ppi = getPpi(context),
                    pxratio = getPxRatio(context),
                    hwv = getHwv(context),
                    carrier = getCarrier(context),
                    ifa = pfxAdID,
                    dnt = getDnt(limitAdTracking),
                    ext = DeviceExtData(
                        uuid = PFXAdvertisingIdClient.getUuid(context),
                        gmsVer = getGmsVersion(context)
                    )
                )
            )
            listener.onLoadedAdvertisingInfo(mapParameter)

        } else {
            val pfxAdIdClient = PFXAdvertisingIdClient.instance
            pfxAdIdClient.loadAdvertisingInfo(context,
                object : PFXAdvertisingIdClient.PFXAdIdListener {
                    // Without an ID, tracking is reported as limited (dnt 1), and errMsg is
                    // carried in ext so the request still goes out.
                    override fun onFailure(errMsg: String) {
                        val mapParameter = Json.encodeToString(
                            DeviceData(
                                make = brand,
                                model = model,
                                os = os,
                                osv = osVersion,
                                h = getScreenHeight(context),
                                w = getScreenWidth(context),
                                ppi = getPpi(context),
                                pxratio = getPxRatio(context),
                                hwv = getHwv(context),
                                carrier = getCarrier(context),
                                dnt = getDnt(true),
                                ext = DeviceExtData(
                                    uuid = PFXAdvertisingIdClient.getUuid(context),
                                    gmsVer = getGmsVersion(context),
                                    error = errMsg
                                )
                            )
                        )
                        listener.onLoadedAdvertisingInfo(mapParameter)
                    }

                    override fun onSuccess(info: PFXAdvertisingIdClient.Info) {
                        // adID may be null (see the !! below); the JSON is built with whatever
                        // came back, even a null or empty ID.
                        val adID = info.adID
                        val mapParameter = Json.encodeToString(
                            DeviceData(
                                make = brand,
                                model = model,
                                os = os,
                                osv = osVersion,
                                h = getScreenHeight(context),
                                w = getScreenWidth(context),
                                ppi = getPpi(context),
                                pxratio = getPxRatio(context),
                                hwv = getHwv(context),
                                carrier = getCarrier(context),
                                ifa = adID,
                                dnt = getDnt(info.isLimitAdTracking),
                                ext = DeviceExtData(
                                    uuid = PFXAdvertisingIdClient.getUuid(context),
                                    gmsVer = getGmsVersion(context)
                                )
                            )
                        )

                        // Only a non-empty ID is cached, so a null or empty result makes the next
                        // call load again.
                        if (!TextUtils.isEmpty(adID)) {
                            pfxAdID = adID!!
                            limitAdTracking = info.isLimitAdTracking
                        }
                        listener.onLoadedAdvertisingInfo(mapParameter)
                    }
                }
            )
        }
    }

    /**
     * Real metrics include system bars. On API 30+ the context's display is used, and the older
     * polyfill is the fallback when the context cannot give one. If display is null, the metrics
     * keep their zero defaults. Each screen getter calls this again, so one request reads the
     * metrics four times.
     */
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                context.display?.getRealMetrics(metrics)
            } catch (e: UnsupportedOperationException) {
                PFXPolyfill.getDisplayMetricsOld(context, metrics)
            }
        } else {
            PFXPolyfill.getDisplayMetricsOld(context, metrics)
        }
        return metrics
    }

    val brand: String
        get() = Build.BRAND ?: ""

    val model: String
        get() = Build.MODEL ?: ""

    val os: String
        get() = "Android"

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics(context).heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics(context).widthPixels
    }

    fun getPpi(context: Context): Int {
        return getDisplayMetrics(context).densityDpi
    }

    /**
     * Rounds density to one decimal, e.g. 2.625 → 26.25 → 26 → 2.6; a density of 0 gives 0.0.
     */
    fun getPxRatio(context: Context): Float {
        val ratio = getDisplayMetrics(context).density * 10f
        // roundToInt throws for NaN
        return try {
            ratio.roundToInt() / 10f
        } catch (e: IllegalArgumentException) {
            0f
        }
    }

    fun getHwv(context: Context): String {
        // Same value as model but without the empty-string fallback.
        return Build.MODEL
    }

    fun getCarrier(context: Context): String {
        // The safe cast yields null when the service is missing, which becomes an empty carrier
        // name.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.networkOperatorName ?: ""
    }

    /**
     * Maps the limit-ad-tracking flag to the 1/0 do-not-track value: 1 when limited.
     */
    fun getDnt(limitAdTracking: Boolean): Int {
        return if (limitAdTracking) {
            1
        } else {
            0
        }
    }

    /**
     * Version code of Google Play services as text, or "unknown" when that package is not
     * installed.
     */
    fun getGmsVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo("com.google.android.gms", 0).longVersionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
    }



    /**
     * Property names are the JSON keys. With the default Json settings, a null ifa is left out of
     * the output rather than written as null.
     */
    @Serializable
    internal data class DeviceData(
        val make: String,
        val model: String,
        val os: String,
        val osv: String,
        val h: Int,
        val w: Int,
        val ppi: Int,
        val pxratio: Float,
        val hwv: String,
        val carrier: String,
        val ifa: String? = null,
        val dnt: Int,
        val ext: DeviceExtData,
    )

    /**
     * gms_ver is the only renamed key; error is set only on the failure path and is otherwise
     * omitted as a default.
     */
    @Serializable
    internal data class DeviceExtData(
        val uuid: String,
        @SerialName("gms_ver") val gmsVer: String,
        val error: String? = null,
    )
}
