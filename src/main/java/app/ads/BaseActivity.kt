/*
 * Base for the app's activities: applies the saved language to the context before creation, sets
 * up edge-to-edge windows with a status bar style subclasses may override, and passes clicks on to
 * onViewSingleClickListener at most once per 500 ms. A local language-change broadcast recreates
 * the activity; its receiver is registered in onStop and removed in onResume and onDestroy.
 */
package app.ads

import com.fenbevik.roulette.common.Languages
import analytics.Analytics
import analytics.AppExtensions
import analytics.PreferenceStore
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.WindowHelper
import com.google.android.material.snackbar.Snackbar
import com.fenbevik.roulette.R
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getLazyDelegate function; Analytics is built on first use.
     */
    @get:JvmName("lazyAnalytics")
    val lazyDelegate by lazy { Analytics(this) }
    fun getLazyDelegate() = lazyDelegate
    var localBroadcastManager: LocalBroadcastManager? = null
    var snackbar: Snackbar? = null
    var currentOrientation = NO_ORIENTATION
    val languageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Recreate the activity to apply the new language
            recreate()
        }
    }
    abstract fun onViewSingleClickListener(v: View?)

    var lastClickTime = -1L

    /**
     * Runs before onCreate; builds a locale from the stored language index (default 0) only when
     * that index differs from the cached one or nothing is cached, then attaches a context using
     * it.
     */
    final override fun attachBaseContext(context: Context?) {
        var ctx = context
        if (ctx != null) {
            val dbIndex =
                PreferenceStore.getInstance(ctx).preferences?.getInt("KEY_LANGUAGE_SETTING", 0) ?: 0
            // Reuse the cached locale while the language setting is unchanged
            var locale = AppExtensions.cachedLocale
            if (dbIndex != AppExtensions.cachedLanguageIndex || locale == null) {
                val language = Languages.fromIndex(dbIndex)
                locale = Locale(language.languageCode, language.countryCode)
                AppExtensions.cachedLocale = locale
                AppExtensions.cachedLanguageIndex = dbIndex
            }
            val configuration: Configuration = ctx.resources.configuration
            configuration.setLocale(locale)
            ctx = ctx.createConfigurationContext(configuration)
        }
        super.attachBaseContext(ctx)
    }

    /**
     * Every click restarts the 500 ms window, even an ignored one: clicks at 0, 300 and 700 ms
     * deliver only the first, since 700 is before 300 + 500.
     */
    override fun onClick(v: View?) {
         if ((lastClickTime + 500) <= System.currentTimeMillis()) {
            onViewSingleClickListener(v)
        }
        lastClickTime = System.currentTimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The locale is reapplied on every configuration change, while the orientation hook and
        // snackbar layout run only when the orientation differs from the stored one.
        val configuration: Configuration = resources.configuration
        configuration.setLocale(AppExtensions.getSelectedLocale(this))
        resources.updateConfiguration(configuration, resources.displayMetrics)

        if (currentOrientation != newConfig.orientation) {
            currentOrientation = newConfig.orientation
            onOrientationChange()
            snackbar?.apply {
                AppExtensions.adjustSnackbarLayout(this)
            }
        }

    }

    open fun onOrientationChange() {}

    val analytics: Analytics
        get() = lazyDelegate

    /**
     * Dark mode lets the system choose bar contrast with transparent scrims; light mode uses the
     * translucent blue color as the light scrim.
     */
    open fun createStatusBarStyle(): SystemBarStyle {
        return if (AppExtensions.isDarkMode(this))
            SystemBarStyle.auto(0, 0)
         else {
             val statusBarColor = ContextCompat.getColor(this, R.color.blue_color_transparent)
             SystemBarStyle.light(
                 statusBarColor,
                0,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(createStatusBarStyle())
        super.onCreate(savedInstanceState)
        // Seeds the stored orientation so the first onConfigurationChanged reacts only to a real
        // change.
        currentOrientation = resources.configuration.orientation
    }

    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager?.unregisterReceiver(languageChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager?.unregisterReceiver(languageChangeReceiver)
    }

    final override fun onStart() {
        super.onStart()
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowHelper.applyEdgeToEdge(getWindow())
        }
    }

    override fun onStop() {
        super.onStop()
        // Registration happens on each stop, so the receiver is active only between onStop and the
        // next onResume or onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager?.let {
            val filter = IntentFilter("com.fenbevik.roulette.ACTION_CHANGE_LANGUAGE")
            it.registerReceiver(languageChangeReceiver, filter)
        }
    }

    companion object {
        const val NO_ORIENTATION = 0
    }
}
