/*
 * Sets up the app's process once at launch: ad, purchase, analytics and remote-config libraries, a
 * weekly cache cleanup, the night mode, first-install defaults and a launch counter for the review
 * prompt. Almost every step reads or writes the same PreferenceStore, so order matters. The
 * first-install block writes KEY_SHARE_ANALYTICS before it is read for ad personalisation.
 * KEY_TIME_FIRST_INSTALL_REVIEW is stored before the review counter compares it against a day.
 */
package com.fenbevik.roulette.views

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.Languages
import com.fenbevik.roulette.common.SpecialEffect
import app.ads.AppOpenAdManager
import app.ads.WindowSetupCallbacks
import analytics.Analytics
import analytics.PlanConstants
import analytics.PreferenceStore
import analytics.SingleLiveEvent
import analytics.isOlderThanDay
import analytics.AppExtensions.isPremiumUser
import analytics.CacheClearJob
import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.inmobi.sdk.InMobiSdk
import com.fenbevik.roulette.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import config.RemoteConfigListener
import java.util.Calendar
import java.util.Locale
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.ProFitXSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import app.overlay.MultiCallback
import startup.StartupTask
import app.text.RangeLambda

open class RouletteApplication : Application() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenAdManager
    val readyState = SingleLiveEvent<Boolean>()
    var isAppOpenEnabled = true
    var isMainActivityDestroyed = false

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.registerActivityLifecycleCallbacks(
                WindowSetupCallbacks()
            )
        }
        val key = applicationContext.getString(R.string.key_iap_project)
        val configuration = PurchasesConfiguration.Builder(applicationContext, key).build()
        Purchases.configure(configuration)
        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        analytics.appInstanceId
            .addOnSuccessListener(MultiCallback(RangeLambda(3)))
        appOpenManager = AppOpenAdManager(this)
        val prefStore = PreferenceStore.factory.getInstance(this)
        // A missing key or null preferences gives 0, so cleanup runs on the first launch.
        val lastClearedCache = prefStore.sharedPreferences?.getLong("KEY_LAST_CACHE_CLEARED_TIME", 0L) ?: 0L
        val currentTime = System.currentTimeMillis()
        // runs at most once every 7 days
        if (currentTime - lastClearedCache >= 7 * 24 * 60 * 60 * 1000L) {
            val job = SupervisorJob()
            CoroutineScope(job + Dispatchers.IO).launch {
                // The coroutine waits on the IO dispatcher until CacheClearJob resumes the
                // continuation it was handed.
                suspendCoroutine { CacheClearJob(this@RouletteApplication, prefStore, currentTime, it).run() }
                // Cancelling the job after the cleanup ends this one-off scope.
                job.cancel()
            }
        }
        // Set on every process start, before any activity can show an app-open ad.
        appOpenManager.isFirstStart = true;
        // The consent object is still passed to InMobi if a put fails; it then holds only the
        // entries added before the exception.
        val obj = JSONObject()
        try {
            obj.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            obj.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiConsent.updateGDPRConsent(obj)
        val country = Locale.getDefault().country
        // Only when the default locale's country is exactly "US".
        if (country == "US") {
            PangleMediationAdapter.setPAConsent(1)
        }
        // Runs on its own thread so onCreate does not wait for it.
        Thread(StartupTask(this, 5)).start()
        // Premium users skip this SDK's initialisation.
        if (!isPremiumUser(this)) {
            ProFitXSDK.init(this)
        }
        val result =
            PreferenceStore.factory.getInstance(this)
                .sharedPreferences?.getBoolean("KEY_DARK_MODE_FOLLOW_SYS", true) ?: true
        // Following the system is the default. KEY_DARK_MODE is consulted only once the user has
        // turned that off.
        if (result) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            if (
                PreferenceStore.factory.getInstance(this)
                    .sharedPreferences?.getBoolean("KEY_DARK_MODE", false) ?: false
            ) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        val c = Calendar.getInstance()
        val settingStore = PreferenceStore.factory.getInstance(this)
        // The key defaults to true and is written false inside the block, so these defaults are
        // stored only on the first launch.
        if (settingStore.sharedPreferences?.getBoolean("KEY_IS_FIRST_INSTALL", true) ?: true) {
            settingStore.putValue(
                false,
                "KEY_IS_DIALOG_ANALYTIC_SHOWED"
            )
            settingStore.putValue(
                false,
                "KEY_IS_FIRST_INSTALL"
            )
            settingStore.putValue(
                3,
                "KEY_RAFFLE_SPEED_DEFAULT"
            )
            settingStore.putValue(
                BackgroundMusic.DrumRoll1.ordinal,
                "KEY_BACKGROUND_MUSIC_DEFAULT"
            )
            settingStore.putValue(
                DecisionSound.SFX1.ordinal,
                "KEY_DECISION_SOUND_DEFAULT"
            )
            settingStore
                .putValue(0, "KEY_EFFECT_FREQUENCY_DEFAULT")
            settingStore
                .putValue(SpecialEffect.Shift1Before.ordinal, "KEY_SPECIAL_EFFECTS_DEFAULT")


            // Filters by language first. For "zh" with an unlisted country, outside
            // PlanConstants.regionCodes and script "Hant", the result is 6. A language with no
            // Languages entry gives 0.
            val currentLocale = Locale.getDefault()
            val matchingLanguages = Languages.values()
                .filter { it.languageCode == currentLocale.language }
            val finalValue = if (matchingLanguages.isNotEmpty()) {    // language code 存在
                matchingLanguages.find { it.countryCode == currentLocale.country }?.settingId
                    ?: if ((currentLocale.language == "zh") && (PlanConstants.regionCodes.contains(currentLocale.country) || currentLocale.script == "Hans")) {    // zh-Hans
                        5
                    } else if (currentLocale.language == "zh") {    // zh-Hant
                        6
                    } else {
                        matchingLanguages.first().settingId
                    }
            } else 0     // language code 不存在

            settingStore
                .putValue(finalValue, "KEY_LANGUAGE_SETTING")
            settingStore
                .putValue(true, "KEY_SHARE_ANALYTICS")
        }

        // Zero means no time is stored yet, so the first launch's time is kept and later launches
        // leave it alone.
        if ((PreferenceStore.factory.getInstance(this)
                .sharedPreferences?.getLong("KEY_TIME_FIRST_INSTALL_REVIEW", 0) ?: 0L) == 0L
        )
            PreferenceStore.factory.getInstance(this)
                .putValue(c.timeInMillis, "KEY_TIME_FIRST_INSTALL_REVIEW")

        // On the first launch this reads the true just written above; the false fallback applies
        // only if preferences are unavailable.
        val shareAnalytics = settingStore.sharedPreferences?.getBoolean(
            "KEY_SHARE_ANALYTICS",
            false
        ) ?: false
        Analytics(this).setPersonalizedAdsAllowed(shareAnalytics)

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // Fetched values are cached for at least 3600 s (one hour). Until a fetch activates, the
        // XML defaults apply.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigListener(mFirebaseRemoteConfig, this))



        // The counter is kept only while the review dialog is still allowed.
        if (PreferenceStore.factory.getInstance(this)
                .sharedPreferences?.getBoolean("KEY_IS_SHOULD_SHOW_DIALOG_REVIEW", true) ?: true
        ) {
            val timeFirstInstall = PreferenceStore.factory.getInstance(this)
                .sharedPreferences?.getLong("KEY_TIME_FIRST_INSTALL_REVIEW", 0) ?: 0L

            var countOpenApp = PreferenceStore.factory.getInstance(this)
                .sharedPreferences?.getInt("KEY_OPEN_APP_COUNT_FOR_REVIEW", 0) ?: 0

            // Within the first day the count stops at 5. Example: count 4 becomes 5, then 5 stays
            // 5. Once isOlderThanDay holds, every launch adds one with no cap.
            if ((!timeFirstInstall.isOlderThanDay && countOpenApp < 5) || (timeFirstInstall.isOlderThanDay)) {
                countOpenApp++
                PreferenceStore.factory.getInstance(this)
                    .putValue(countOpenApp, "KEY_OPEN_APP_COUNT_FOR_REVIEW")
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
