/*
 * Builds the bid request's ext JSON: parameter() fills an ExtData with a fixed SDK version, the
 * PFX_NATIVE_AD_ENV build setting as text and a fixed SDK type, then encodes it with the default
 * Json, whose SerialName keys are snake_case.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.network.BidRequest

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXBuildConfigure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 入札時のext情報生成
 */
object PFXBidRequestExtCreator {

    /**
     * パラメータ取得
     *
     * @return BidRequestパラメータ
     */
    fun parameter(): String{
        // Output keys follow the ExtData constructor order: sdk_ver, then sdk_env, then sdk_type.
        return Json.encodeToString(
            ExtData(
                "4.2.0",
                PFXBuildConfigure.PFX_NATIVE_AD_ENV.toString(),
                "delivery_sdk"
            )
        )
    }

    /**
     * パラメータデータクラス
     *
     * @property sdkVer SDKバージョン
     * @property sdkEnv 開発環境
     * @property sdkType SDK種別
     */
    @Serializable
    data class ExtData(
        @SerialName("sdk_ver")
        val sdkVer: String,
        @SerialName("sdk_env")
        val sdkEnv: String,
        @SerialName("sdk_type")
        val sdkType: String
    )
}
