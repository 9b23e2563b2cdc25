/*
 * Sends Firebase Analytics events, screen views and user properties, each gated by a share flag
 * read once from PreferenceStore when the object is built. logEventOnce also uses the store as a
 * sent-once record keyed by the event name. setPersonalizedAdsAllowed switches Analytics and
 * Crashlytics collection whatever that flag says.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Analytics(private val context: Context) {

    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val prefs = PreferenceStore.getInstance(context)
    /**
     * Read only at construction, so changing the preference later does not affect an existing
     * instance; a missing store counts as false.
     */
    private val shareEnabled =
        prefs.prefs?.getBoolean("KEY_SHARE_ANALYTICS", false) ?: false

    fun logEventOnce(event: String) {
        // The event name doubles as the preference key, and an absent key defaults to true,
        // meaning not yet sent; after sending, false and the event name go to putValue so this
        // read stops further sends.
        val notSentYet = prefs.prefs?.getBoolean(event, true) ?: true
        if (shareEnabled && notSentYet) {
            Bundle().run {
                putString(FirebaseAnalytics.Param.VALUE, event)
                firebaseAnalytics.logEvent(event, this)
            }
            prefs.putValue(false, event)
        }
    }

    fun logEventName(event: String) = logEventOnce(event)

    fun logEvent(eventName: AnalyticsEvent, bundle: Bundle) {
        if (shareEnabled) {
            firebaseAnalytics.logEvent(eventName.name, bundle)
        }
    }


    fun trackScreen(screen: AnalyticsScreen) = logScreenView(screen)

    fun logScreenView(screen: AnalyticsScreen) {
        if (shareEnabled) {
            firebaseAnalytics.run {
                Bundle().let {
                    it.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
                    it.putString(FirebaseAnalytics.Param.SCREEN_CLASS, context::class.java.simpleName)
                    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, it)
                }
            }
        }
    }

    fun setUserProperty(key: PremiumKey, value: Any?) {
        if(shareEnabled) {
            // A null value is sent as the string "null".
            firebaseAnalytics.setUserProperty(key.name, value.toString())
        }
    }

    fun setPersonalizedAdsAllowed(flag: Boolean) {
        // Firebase Analytics
        FirebaseAnalytics.getInstance(context).apply {
            setUserProperty("allow_personalized_ads", flag.toString())
            setAnalyticsCollectionEnabled(flag)
        }

        // Firebase Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(flag)
    }

}
