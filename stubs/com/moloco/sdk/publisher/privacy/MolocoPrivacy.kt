// Stand-in for Moloco's privacy settings (not served here): it keeps the settings the app sets.
package com.moloco.sdk.publisher.privacy

object MolocoPrivacy {
    class PrivacySettings(val isUserConsent: Boolean?, val isAgeRestrictedUser: Boolean?, val isDoNotSell: Boolean?)

    @Volatile private var settings: PrivacySettings? = null

    @JvmStatic fun setPrivacy(privacySettings: PrivacySettings) {
        settings = privacySettings
    }
}
