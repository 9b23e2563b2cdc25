/*
 * Wraps Firebase Analytics and Crashlytics. It logs each named event at most once, and only if the
 * share-analytics preference was true when the instance was built, and it switches collection on
 * or off for both services.
 */
package com.fenbevik.roulette.common

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsUtils(var context: Context) {

    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val mPrefUtils = PrefUtils(context)
    /**
     * Read once at construction, so a later change is seen only by a new instance.
     */
    private var isPermissionShareAnalytics: Boolean = mPrefUtils.getValue("KEY_SHARE_ANALYTICS", false)

    fun logEventFirebase(eventName: String) {
        // The event name is its own preference key: it defaults to true and is set to false after
        // the first log, so repeat calls do nothing.
        val isFirstCountEvent = mPrefUtils.getValue(eventName, true)
        if (isPermissionShareAnalytics && isFirstCountEvent) {
            Bundle().apply {
                putString(FirebaseAnalytics.Param.VALUE, eventName)
                mFirebaseAnalytics.logEvent(eventName, this)
            }

            mPrefUtils.putValue(eventName, false)
        }
    }

    fun setEnableDataCollection(isEnable: Boolean) {
        with (FirebaseAnalytics.getInstance(context)) {
            setUserProperty("allow_personalized_ads", isEnable.toString())
            setAnalyticsCollectionEnabled(isEnable)
        }
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(isEnable)
    }
}
