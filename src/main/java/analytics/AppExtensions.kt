package analytics

import com.fenbevik.roulette.common.Languages
import com.fenbevik.roulette.common.ScreenSizeType
import android.app.Activity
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
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.ads.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.PricePlanData
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity
import com.fenbevik.roulette.databinding.LayoutToastPremiumBinding
import java.util.Locale
import kotlin.jvm.internal.Ref

fun Context.isPremiumUser(): Boolean {
    val store = PreferenceStore.factory.get(this)
    // Only purchaseType 2 counts as premium; every other value is treated as free.
    return store.purchaseType == 2
}

// Formats a price with its currency and an optional period string (already localized)
fun formatPlanPrice(activity: BaseActivity, d: Double, dataPrice: PricePlanData, integer: Int?): String {
    val price = formatCurrency(d, dataPrice.currencyCode, dataPrice.formattedPrice.startsWithNonDigit())
    // integer is a string resource id appended after a space; null returns the bare price.
    return if (integer != null) "$price ${activity.getString(integer)}" else price
}

@JvmName("formatPlanPriceOf")
fun BaseActivity.formatPlanPrice(d: Double, dataPrice: PricePlanData, integer: Int?) = formatPlanPrice(this, d, dataPrice, integer)

internal fun Context.resolveThemeAttribute(attr: Int): Int {
    val typedValue = TypedValue()
    // Only the raw data field is returned, which carries the value for inline types such as
    // colors.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

var cachedLocale : Locale? = null
var cachedIndex = -1
fun getSelectedLocale(activity: BaseActivity): Locale {
    val local = PreferenceStore.factory.get(activity)
    // A missing preference store or key falls back to index 0.
    val languageIndex = local.prefs?.getInt("KEY_LANGUAGE_SETTING", 0) ?: 0
    val languageEntry = Languages.lookup(languageIndex)
    return Locale(languageEntry.language, languageEntry.country)
}

fun Snackbar.adjustSnackbarLayout(): SnackbarLayout? {
    val layout = view as? SnackbarLayout
    val layoutParams = layout?.layoutParams as? FrameLayout.LayoutParams ?: null
    val snack = this

    val screenSnack = snack.context.getWindowSizeClass()
    // MEDIUM and EXPANDED both get 67% of the width, e.g. 1200 px becomes 804 px.
    if (screenSnack != ScreenSizeType.COMPACT) { // Tablet or larger
        layout?.layoutParams?.width = snack.context.getScreenWidthFraction(0.67)
    } else { // Smartphone: Full width
        layout?.layoutParams?.width = snack.context.getScreenWidthFraction(1.0)
    }

    layoutParams?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    return layout
}

/**
 * Returns the appropriate paywall [Activity] class based on the "KEY_IS_SHOW_NEW_PAYWALL_UI"
 * flag stored in [PreferenceStore].
 *
 * When the flag is false  → [NewPremiumActivity]
 * When the flag is true   → [PremiumPaywallActivity]
 *
 * Defaults to [NewPremiumActivity] when the key is absent.
 */
fun Context.getPaywallActivity(): Class<out android.app.Activity> {
    val prefs = PreferenceStore.factory.get(this).prefs
    val useNewUi = prefs?.getBoolean("KEY_IS_SHOW_NEW_PAYWALL_UI", false) ?: false

    return if (useNewUi) PremiumPaywallActivity::class.java else NewPremiumActivity::class.java
}

/**
 * Helper function to determine window size class based on width in dp
 */
fun Context.getWindowSizeClass(): ScreenSizeType {
    // Pixels divided by density give dp, e.g. 1080 px at density 3.0 is 360 dp, which is COMPACT.
    val screenWidthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
    return when {
        screenWidthDp < 600f -> ScreenSizeType.COMPACT
        screenWidthDp < 840f -> ScreenSizeType.MEDIUM
        else -> ScreenSizeType.EXPANDED
    }
}

/**
 * Helper function to get screen width fraction in pixels
 */
fun Context.getScreenWidthFraction(fraction: Double): Int {
    val screenWidth = resources.displayMetrics.widthPixels
    // The product is truncated, so 1081 × 0.5 gives 540.
    return (screenWidth * fraction).toInt()
}

/**
 * Helper function to get snackbar width based on window size class
 */
fun BaseActivity.getSnackbarWidth(): Int {
    // Use Google's recommended window size classes
    return when (getWindowSizeClass()) {
        // MATCH_PARENT is a layout flag, not a pixel count, unlike the other two branches.
        ScreenSizeType.COMPACT -> FrameLayout.LayoutParams.MATCH_PARENT // Phone: Full width
        ScreenSizeType.MEDIUM -> getScreenWidthFraction(0.7) // Small Tablet/Foldable: 70%
        ScreenSizeType.EXPANDED -> getScreenWidthFraction(0.5) // Large Tablet: 50%
    }
}

/**
 * Opens the Google Play listing of the given app
 */
fun Context.openPlayStoreListing(appId: String) {
    val uri = Intent("android.intent.action.VIEW")
    val currentPackage = packageName

    // Pinning the package targets the Play Store app; when it is absent, resolveActivity returns
    // null and the plain URL intent below lets any handler open the link.
    uri.setPackage("com.android.vending")
    uri.data = Uri.parse("http://play.google.com/store/apps/details?id=$appId")
    uri.putExtra("overlay", true)
    uri.putExtra("callerId", currentPackage)

    // Check if this Intent can be handled before starting it
    if (uri.resolveActivity(packageManager) != null) {
        (this as? Activity)?.startActivityForResult(uri, 0)
            ?: startActivity(uri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } else {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=$appId")))
    }
}

// Global Helper for Dark Mode
val Context.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

// Global Helper for RTL
val Context.isRtlLayout: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL



val Context.isWebViewAvailable: Boolean
    get() {
        return try {
            // Attempt to instantiate the WebView
            WebView(this).destroy()
            true // Success
        } catch (e: Throwable) {
            false // Failure
        }
    }

/**
 * Creates and displays an action Snackbar with a button and swipe-to-dismiss functionality.
 *
 * @param parent The parent view to attach the Snackbar to.
 * @param action The action to perform when the button is clicked.
 * @param onDismiss Called when the Snackbar is swiped away.
 * @return The created Snackbar instance.
 */
fun BaseActivity.showActionSnackbar(parent: View, action: () -> Unit, onDismiss: () -> Unit): Snackbar {
    // The handler's callbacks run on this thread; a swipe dismissal quits it.
    val thread = HandlerThread("").apply { start() }
    val handler = Handler(thread.looper)

    // The text stays empty and the duration indefinite; the inflated layout supplies the content,
    // and closing is left to the posted task or a swipe.
    val snack = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE)
    val layout = snack.adjustSnackbarLayout()
    layout?.setBackgroundColor(Color.TRANSPARENT)
    val btnLayout = LayoutInflater.from(this).inflate(R.layout.layout_toast_premium, null, false)

    // Bind the inflated layout, failing when a required child view is missing
    var missingId = R.id.btn_go_to_premium
    val button = ViewBindings.findChildViewById(btnLayout, R.id.btn_go_to_premium) as Button?
    if (button != null) {
        // missingId is advanced before each lookup so the exception names the first view not
        // found.
        missingId = R.id.iv_icon_crown
        if (ViewBindings.findChildViewById<View>(btnLayout, R.id.iv_icon_crown) != null) {
            missingId = R.id.llToastPremium
            if (ViewBindings.findChildViewById<View>(btnLayout, R.id.llToastPremium) != null) {
                val binding = LayoutToastPremiumBinding.bind(btnLayout)

                binding.btnGoToPremium.setOnClickListener(InvokeClickListener(action))
                val touchStartY = Ref.ObjectRef<Float?>().apply { element = 0f }
                val dismissing = Ref.BooleanRef()
                binding.root.setOnTouchListener(SnackbarSwipeDismissListener(dismissing, onDismiss, thread, binding, handler, touchStartY, snack))

                layout?.addView(binding.root)
                snack.show()
                // Posted after show(), so the 3000 ms count starts once the snackbar is displayed;
                // a touch cancels it.
                handler.postDelayed(QuitThreadRunnable(onDismiss, thread), 3000)
                return snack
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + btnLayout.resources.getResourceName(missingId))
}

/**
 * Analytics: track premium plan name
 */
fun Context.trackPremiumPlan() {
    val premiumPlanName = when {
        isPremiumUser().not() -> "none"
        else -> {
            val sharedPreferences = PreferenceStore.factory.get(this)
            // A missing plan defaults to "ANNUAL", which, like any unknown value, reports
            // "yearly".
            when (sharedPreferences.getStringOrDefault("KEY_SUBSCRIPTION_PLAN", "ANNUAL")) {
                "MONTHLY" -> "monthly"
                "ONETIME" -> "lifetime"
                else -> "yearly"
            }
        }
    }
    Analytics(this).setUserProperty(PremiumKey.premium_plan, premiumPlanName)
}

@JvmName("trackPremiumPlanOf")
fun trackPremiumPlan(context: Context) = context.trackPremiumPlan()

/**
 * The helpers above in the form the screens call them: AppExtensions.x(context, ...), also from Java.
 */
object AppExtensions {
    var cachedLocale: Locale?
        get() = analytics.cachedLocale
        set(value) { analytics.cachedLocale = value }
    var cachedLanguageIndex: Int
        get() = cachedIndex
        set(value) { cachedIndex = value }

    @JvmStatic fun isPremiumUser(context: Context) = context.isPremiumUser()
    @JvmStatic fun isDarkMode(context: Context) = context.isDarkMode
    @JvmStatic fun isRtlLayout(context: Context) = context.isRtlLayout
    @JvmStatic fun resolveThemeAttribute(attr: Int, context: Context) = context.resolveThemeAttribute(attr)
    @JvmStatic fun getSelectedLocale(activity: BaseActivity) = analytics.getSelectedLocale(activity)
    @JvmStatic fun adjustSnackbarLayout(snackbar: Snackbar) = snackbar.adjustSnackbarLayout()
    @JvmStatic fun getSnackbarWidth(activity: BaseActivity) = activity.getSnackbarWidth()
    @JvmStatic fun showActionSnackbar(activity: BaseActivity, parent: View, action: () -> Unit, onDismiss: () -> Unit) =
        activity.showActionSnackbar(parent, action, onDismiss)
    @JvmStatic fun formatPlanPrice(activity: BaseActivity, d: Double, dataPrice: PricePlanData, integer: Int?) =
        analytics.formatPlanPrice(activity, d, dataPrice, integer)
    @JvmStatic fun openPlayStoreListing(context: Context, appId: String) = context.openPlayStoreListing(appId)
    @JvmStatic fun getPaywallActivity(context: Context) = context.getPaywallActivity()
    @JvmStatic fun getPremiumActivityClass(context: Context) = context.getPaywallActivity()
    /** A page opens only where a WebView can be made. */
    @JvmStatic fun canNavigate(context: Context) = context.isWebViewAvailable
    /** After a purchase: the premium plan user property follows the stored plan. */
    @JvmStatic fun notifyPurchased(context: Context) = context.trackPremiumPlan()
}
