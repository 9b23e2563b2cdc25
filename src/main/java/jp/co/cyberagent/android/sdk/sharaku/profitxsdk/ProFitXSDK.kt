/*
 * Initializes the SDK once per process by registering PFXLifecycleHandler.instance with the
 * Application, and exposes the domains ad-call cookies use plus whether init has run.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk

import android.app.Application
import android.content.Context
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.LoggerBase

/**
 * SDKの利用開始にあたって、SDKの初期化をするクラスです。
 */
object ProFitXSDK {
    /** ProFitXSDKのバージョンを表します。 */
    const val SDK_VERSION = "4.2.0"

    // PFX adcall setting
    const val PFX_AD_REQUEST_SCHEME_DEV = "https"
    const val PFX_AD_REQUEST_DOMAIN_DEV = "s3-ap-northeast-1.amazonaws.com"

    const val PFX_AD_REQUEST_SCHEME_STG = "https"
    const val PFX_AD_REQUEST_DOMAIN_STG = "stg-cdn.caprofitx.com"

    const val PFX_AD_REQUEST_SCHEME_PRD = "https"
    const val PFX_AD_REQUEST_DOMAIN_PRD = "cdn.caprofitx.com"

    /**
     * Read and set under init's lock, so concurrent callers register the handler once; it is never
     * reset, so later init calls do nothing.
     */
    private var initialized = false

    /**
     * ProFitXSDKの初期化をするAPIです。
     * @param context ProFitXSDKのコンテキストを取得します。
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context?) {
        // The block yields Unit for a non-null context, so the elvis branch runs only when context
        // is null; a context whose applicationContext is not an Application throws
        // ClassCastException on the cast.
        context?.run context@ {
            // ApplicationContextを取得
            val application = applicationContext as Application

            // 初期化済みフラグがOFFの場合のみ実行
            if (!initialized) {
                // ApplicationContextに　ActivityLifecycleCallbacksを追加
                application.registerActivityLifecycleCallbacks(PFXLifecycleHandler.instance)
                // 初期化済みフラグをON
                initialized = true
            }
        } ?: run {
            // context is null.
            LoggerBase.error(ProFitXSDK::class.java, "init", "context is null")
            return
        }
    }

    /**
     * ProFitX SDKが初期処理をしたかどうかを取得します。
     * @return 初期処理がした場合はtrue, それ以外はfalseを返却します。
     */
    @JvmStatic
    val isInit: Boolean
        get() = initialized
}
