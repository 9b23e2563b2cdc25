/*
 * Describes a banner ad request. The common targeting values, from ad unit id through request
 * agent, are passed unchanged to BaseRequest. The banner-only size, size list, options and fluid
 * flag stay here and are exposed through BannerRequestSpec. The nested builder is created from an
 * ad unit id and one size.
 */
package ads.banner

import ad.sdk.AdRequester
import ad.sdk.BaseRequest
import ad.sdk.BaseRequester
import ad.sdk.WebViewWrapper
import android.os.Bundle
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class BannerRequest(
        adUnitId: String,
        keywords: LinkedHashSet<String>,
        contentUrl: String,
        customTargeting: LinkedHashMap<String, String>,
        extras: Bundle,
        neighboringContentUrls: HashSet<String>,
        testDeviceIds: HashSet<String>,
        customParams: LinkedHashMap<String, String>,
        requestAgent: String,
        override val adSize: AdSize,
        override val adSizes: List<AdSize>,
        override val options: WebViewWrapper?,
        private val fluid: Boolean,
) :
        BaseRequest(
                adUnitId,
                keywords,
                contentUrl,
                customTargeting,
                extras,
                neighboringContentUrls,
                testDeviceIds,
                customParams,
                requestAgent
        ),
        BannerRequestSpec {
    /**
     * Reports the fluid flag exactly as it was passed to the constructor.
     */
    override fun isFluid(): Boolean {
        return fluid
    }

    class BannerRequestBuilder : BaseRequester<BannerRequestBuilder> {
        var options: WebViewWrapper? = null
        val adSize: AdSize
        val adSizes: List<AdSize>

        /**
         * The size list is derived from the single size, so a builder made with size S holds
         * adSizes equal to [S].
         */
        constructor(adUnitId: String, adSize: AdSize) : super(adUnitId) {
            this.adSize = adSize
            this.adSizes = listOf(adSize)
        }

        override fun build(): AdRequester {
            return this
        }
    }
}
