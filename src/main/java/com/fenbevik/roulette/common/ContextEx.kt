/*
 * Extension helpers for Context and Snackbar that resolve theme attributes, open a store listing
 * and detect dark mode. They also classify screen width in dp and derive view widths from it, and
 * build a premium promo snackbar that can be swiped away or hidden after a delay. The remaining
 * helpers read saved preferences to build a locale-adjusted context and report premium status.
 */
package com.fenbevik.roulette.common

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.fenbevik.roulette.databinding.LayoutToastPremiumBinding
import java.util.Locale
import kotlin.math.max

/**
 * Resolves the attribute with reference resolution on and returns the raw data, which is the
 * colour int when the attribute holds a colour.
 */
fun Context.getColorWithAttr(resId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(resId, typedValue, true)
    return typedValue.data
}

fun Context.goToPlayStore(packageName: String) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
        )
    )
}

/**
 * Masks uiMode down to its night bits, so only an explicit night setting counts as dark.
 */
fun Context.isDarkMode(): Boolean = resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.replaceToastPremium(
    parent: View,
    durationShow: Int,
    goToPremiumCallback: () -> Unit,
    onDismiss: () -> Unit,
): Snackbar {
    // Delayed hiding runs on this dedicated thread, and each dismissal path below quits it.
    val thread = HandlerThread("")
    thread.start()
    val handler = Handler(thread.looper)

    // Indefinite length, so Snackbar's own timer never hides it and the handler posts decide when
    // it ends.
    val snackBar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE)
    val layoutSnackBar = snackBar.getLayoutSnackBar()
    layoutSnackBar?.setBackgroundColor(Color.TRANSPARENT)
    val binding = LayoutToastPremiumBinding.inflate(LayoutInflater.from(this))
    binding.btnGoToPremium.setOnClickListener {
        goToPremiumCallback.invoke()
    }
    // drag's y
    var dragY: Float? = 0F
    // if true -> dismiss this view
    var isDismiss = false
    // The card can only be dragged downward. Releasing it lower than half its height ends it at
    // once; otherwise it snaps back and ends after a third of durationShow, e.g. 1000 ms for 3000.
    binding.root.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDismiss) {
                    onDismiss.invoke()
                    thread.quit()
                } else {
                    binding.root.y = 0F
                    handler.postDelayed(
                        {
                            snackBar.dismiss()
                            onDismiss.invoke()
                            thread.quit()
                        }, durationShow.toLong().div(3)
                    )
                }
            }
            MotionEvent.ACTION_DOWN -> {
                dragY = event?.rawY
                // Clears every pending post, including the initial timeout, while the finger is
                // down.
                handler.removeCallbacksAndMessages(null)
            }
            MotionEvent.ACTION_MOVE -> {
                val difY = event.rawY - (dragY ?: 0F)
                // Clamped at 0 so the card never moves above its starting position.
                binding.root.y = max(binding.root.y + difY, 0F)
                isDismiss = binding.root.y > (binding.root.height / 2)
                dragY = event.rawY
            }
        }
        true
    }
    layoutSnackBar?.addView(binding.root)
    snackBar.show()
    handler.postDelayed(
        {
            onDismiss.invoke()
            thread.quit()
        }, durationShow.toLong()
    )
    return snackBar
}

fun Snackbar.getLayoutSnackBar(): Snackbar.SnackbarLayout? {
    val layout = view as? Snackbar.SnackbarLayout
    val params = layout?.layoutParams as? FrameLayout.LayoutParams
    // Non-compact screens get 67% of the pixel width, e.g. 1072 of 1600 px, while compact screens
    // get the full width.
    if (context.getScreenSizeType() != ScreenSizeType.COMPACT) {
        layout?.layoutParams?.width = context.getWidthFollowPercent(0.67)
    } else {
        layout?.layoutParams?.width = context.getWidthFollowPercent(1.0)
    }
    params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    return layout
}

fun Context.getScreenSizeType(): ScreenSizeType {
    // Pixels to dp: 1080 px at density 2.625 is about 411 dp, which is COMPACT, while 800 dp falls
    // in MEDIUM.
    val dpWidth: Float =
        resources.displayMetrics.widthPixels / resources.displayMetrics.density
    return when {
        dpWidth < 600F -> ScreenSizeType.COMPACT
        dpWidth < 840F -> ScreenSizeType.MEDIUM
        else -> ScreenSizeType.EXPANDED
    }
}

fun Context.getWidthFollowScreenType(): Int {
    return when (getScreenSizeType()) {
        ScreenSizeType.COMPACT -> ViewGroup.LayoutParams.MATCH_PARENT
        ScreenSizeType.MEDIUM -> getWidthFollowPercent(0.7)
        ScreenSizeType.EXPANDED -> getWidthFollowPercent(0.50)
    }
}

/**
 * Truncates toward zero, so 1080 * 0.67 = 723.6 becomes 723.
 */
fun Context.getWidthFollowPercent(percent: Double): Int =
    run { (resources.displayMetrics.widthPixels * percent).toInt() }

fun Context.getContextHasBeenChangedLocale(): Context {
    // The stored value is an index into Languages.values() and defaults to the first entry.
    val localeValue = PrefUtils.getInstance(this).getValue("KEY_LANGUAGE_SETTING", 0)
    val languages = Languages.values().get(localeValue)
    val locale = Locale(languages.language, languages.country)
    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)
    val context = createConfigurationContext(configuration)
    return context
}

/**
 * True only when the stored ordinal equals Purchase; an unset value defaults to NotPurchase.
 */
fun Context.checkPremium(): Boolean =
    PrefUtils.getInstance(this).getValue("KEY_PURCHASED_PREMIUM", PurchaseState.NotPurchase.ordinal) ==
            PurchaseState.Purchase.ordinal

fun Context.getCurrentLocale(): Locale {
    val localeValue = PrefUtils(this).getValue("KEY_LANGUAGE_SETTING", 0)
    val country = Languages.values().get(localeValue).country
    // The language comes from Languages.getLanguage for the entry's country, not from the entry's
    // own language field.
    val language = Languages.getLanguage(country)
    return Locale(language, country)
}
