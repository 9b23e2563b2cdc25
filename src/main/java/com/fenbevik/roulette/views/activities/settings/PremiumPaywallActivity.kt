/*
 * Shows a purchase screen that offers annual, monthly and one-time plans, fills in their prices
 * and a fixed block of locale-formatted figures, and logs analytics events from opening to
 * dismissal. onCreate reads the launch extras, inflates the layout and builds PaywallBinding by
 * hand, creates a PurchaseManager with the four callback fields and asks it for "GET_PRICE", then
 * calls populateViews and finally updatePlanSelection for the annual plan. populateViews loads the
 * three PricePlanData fields from PreferenceStore, and updatePlanSelection reads those fields for
 * its button and disclosure texts, so populateViews must run first. The click, scroll and
 * back-press listeners are each given this activity. onDestroy reports maxScrollDepth and
 * scrollable in the dismissal event.
 */
package com.fenbevik.roulette.views.activities.settings

import Sa.PriceCallback
import android.content.Intent
import android.content.SharedPreferences
import android.icu.text.CompactDecimalFormat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.PricePlanData
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.PaywallPurchaseStateListener
import androidx.activity.SystemBarStyle
import app.callbacks.AnnualClickListener
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.AppExtensions
import analytics.PlanType
import analytics.PremiumKey
import analytics.PreferenceStore
import analytics.PurchaseManager
import app.ui.binding.PaywallBinding
import androidx.viewbinding.ViewBindings
import l7.PurchaseClickListener
import ui.ViewUtils
import app.ads.BaseActivity
import app.ads.ViewActionSupplier
import app.callbacks3.ScrollLayoutListener
import app.callbacks3.PaywallMonthlyClickListener
import app.callbacks3.PaywallOneTimeClickListener
import app.callbacks3.PrivacyPolicyClickListener
import app.callbacks3.PurchaseAnalyticsCallback
import app.callbacks3.PaywallBackPressedCallback
import app.callbacks3.ErrorCallback
import app.callbacks3.PaywallRestoreClickListener
import app.callbacks3.PaywallTermsClickListener
import app.callbacks3.PaywallScrollListener
import androidx.core.view.ViewCompat
import N6.ViewInsetsListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.math.roundToInt
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class PremiumPaywallActivity : BaseActivity() {

    companion object {
        @JvmField
        val INIT_MARKER: Int = 0
    }

    /**
     * Assigned once in onCreate before setContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PaywallBinding

    /**
     * Holds the PurchaseManager created in onCreate and is set back to null in onDestroy, so it is
     * non-null only while the activity is alive.
     */
    @JvmField var billingHelper: PurchaseManager? = null

    /**
     * Starts as ANNUAL and changes only through updatePlanSelection; planTypeName reads it to
     * label the plan_selected analytics event.
     */
    var selectedPlan: PlanType = PlanType.ANNUAL
    /**
     * Taken from the launch intent; when true, onCreate hides the toolbar back button and shows a
     * close button instead.
     */
    var premiumOffer: Boolean = false
    /**
     * Becomes "unknown" when the launcher sent no screen extra, so the "trigger" key always has a
     * value.
     */
    var analyticsScreen: String? = null
    var analyticsItemName: String? = null
    /**
     * Null unless the launch extra was a positive number, in which case buildAnalyticsBundle adds
     * it as "display_count".
     */
    var displayCount: Int? = null

    /**
     * Read in onDestroy: when scrollable is false the dismissal event reports a depth of 100 no
     * matter what this holds.
     */
    @JvmField var maxScrollDepth: Int = 0
    var scrollable: Boolean = false

    /**
     * These four callbacks are built during construction, before onCreate runs, and are passed to
     * the PurchaseManager on creation.
     */
    val purchaseListener = PaywallPurchaseStateListener(this, 1)

    val billingCallback = PurchaseAnalyticsCallback(this)

    val paywallCallback = PriceCallback(this, 2)

    val errorCallback = ErrorCallback(this)

    @JvmField var maxScrollY: Int = 0

    /**
     * Default-constructed placeholders until populateViews replaces all three with the plans
     * stored in PreferenceStore.
     */
    var annualPlan: PricePlanData = PricePlanData()
    var monthlyPlan: PricePlanData = PricePlanData()
    var oneTimePlan: PricePlanData = PricePlanData()

    override fun onCreate(savedInstanceState: Bundle?) {
        premiumOffer = intent.getBooleanExtra("KEY_PREMIUM_OFFER_EXTRA", false)
        analyticsScreen = intent.getStringExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL") ?: "unknown"
        analyticsItemName = intent.getStringExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL")
        // A missing extra yields -1, so both an absent extra and any value of 0 or less give null;
        // an extra of 3 gives 3.
        val dc = intent.getIntExtra("KEY_PREMIUM_DISPLAY_COUNT_EXTRA", -1)
        displayCount = if (dc > 0) dc else null
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached; the root is attached later through
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_premium_paywall, null, false)
        // Fails on the first view the inflated layout does not contain
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // Each lookup casts to the expected widget type; a missing ID throws through missingView
        // with the resource name, and a view of another type throws ClassCastException.
        val purchaseButton = ViewBindings.findChildViewById<View>(view, R.id.btnPurchase) as TextView?
            ?: missingView(R.id.btnPurchase)
        val annualPlanLayout = ViewBindings.findChildViewById<View>(view, R.id.clAnnual) as LinearLayout?
            ?: missingView(R.id.clAnnual)
        val monthlyPlanLayout = ViewBindings.findChildViewById<View>(view, R.id.clMonthly) as LinearLayout?
            ?: missingView(R.id.clMonthly)
        val oneTimePlanLayout = ViewBindings.findChildViewById<View>(view, R.id.clOneTime) as LinearLayout?
            ?: missingView(R.id.clOneTime)
        val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.flBottom) as FrameLayout?
            ?: missingView(R.id.flBottom)
        val infoLayout = ViewBindings.findChildViewById<View>(view, R.id.llRating) as LinearLayout?
            ?: missingView(R.id.llRating)
        val trialBadgeLayout = ViewBindings.findChildViewById<View>(view, R.id.llTrialBadge) as LinearLayout?
            ?: missingView(R.id.llTrialBadge)
        val annualRadio = ViewBindings.findChildViewById<View>(view, R.id.rbAnnual) as RadioButton?
            ?: missingView(R.id.rbAnnual)
        val monthlyRadio = ViewBindings.findChildViewById<View>(view, R.id.rbMonthly) as RadioButton?
            ?: missingView(R.id.rbMonthly)
        val oneTimeRadio = ViewBindings.findChildViewById<View>(view, R.id.rbOneTime) as RadioButton?
            ?: missingView(R.id.rbOneTime)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val scrollView = ViewBindings.findChildViewById<View>(view, R.id.scrollView) as ScrollView?
            ?: missingView(R.id.scrollView)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?
            ?: missingView(R.id.toolbar)
        val annualPriceText = ViewBindings.findChildViewById<View>(view, R.id.tvAnnualPrice) as TextView?
            ?: missingView(R.id.tvAnnualPrice)
        val annualMonthlyPriceText = ViewBindings.findChildViewById<View>(view, R.id.tvAnnualPricePerMonth) as TextView?
            ?: missingView(R.id.tvAnnualPricePerMonth)
        val savingsText = ViewBindings.findChildViewById<View>(view, R.id.tvAnnualSave) as TextView?
            ?: missingView(R.id.tvAnnualSave)
        val monthDaysText = ViewBindings.findChildViewById<View>(view, R.id.tvDaysMonth) as TextView?
            ?: missingView(R.id.tvDaysMonth)
        val maxDaysText = ViewBindings.findChildViewById<View>(view, R.id.tvDaysMax) as TextView?
            ?: missingView(R.id.tvDaysMax)
        val weekDaysText = ViewBindings.findChildViewById<View>(view, R.id.tvDaysWeek) as TextView?
            ?: missingView(R.id.tvDaysWeek)
        val disclosureText = ViewBindings.findChildViewById<View>(view, R.id.tvDisclosure) as TextView?
            ?: missingView(R.id.tvDisclosure)
        val monthlyPriceText = ViewBindings.findChildViewById<View>(view, R.id.tvMonthlyPrice) as TextView?
            ?: missingView(R.id.tvMonthlyPrice)
        val oneTimePriceText = ViewBindings.findChildViewById<View>(view, R.id.tvOneTimePrice) as TextView?
            ?: missingView(R.id.tvOneTimePrice)
        val privacyPolicyText = ViewBindings.findChildViewById<View>(view, R.id.tvPrivacy) as TextView?
            ?: missingView(R.id.tvPrivacy)
        val ratingText = ViewBindings.findChildViewById<View>(view, R.id.tvRating) as TextView?
            ?: missingView(R.id.tvRating)
        val ratingCountText = ViewBindings.findChildViewById<View>(view, R.id.tvRatingCount) as TextView?
            ?: missingView(R.id.tvRatingCount)
        val restoreText = ViewBindings.findChildViewById<View>(view, R.id.tvRestore) as TextView?
            ?: missingView(R.id.tvRestore)
        val termsText = ViewBindings.findChildViewById<View>(view, R.id.tvTerms) as TextView?
            ?: missingView(R.id.tvTerms)
        val trialDaysText = ViewBindings.findChildViewById<View>(view, R.id.tvTrialDays) as TextView?
            ?: missingView(R.id.tvTrialDays)
        // Arguments are positional, so their order must match PaywallBinding's constructor
        // exactly; swapping two views of the same type would still compile.
        binding = PaywallBinding(
            root, purchaseButton, annualPlanLayout, monthlyPlanLayout,
            oneTimePlanLayout, frameLayout, infoLayout, trialBadgeLayout,
            annualRadio, monthlyRadio, oneTimeRadio, scrollView, toolbar,
            annualPriceText, annualMonthlyPriceText, savingsText, monthDaysText, maxDaysText,
            weekDaysText, disclosureText, monthlyPriceText, oneTimePriceText, privacyPolicyText,
            ratingText, ratingCountText, restoreText, termsText, trialDaysText
        )
        setContentView(root)
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, PaywallBackPressedCallback(this))
        if (premiumOffer) {
            binding.toolbar.apply {
                setBackButtonVisibility(false)
                setCloseButtonVisibility(true)
                setOnImgAddClick { ViewActionSupplier(this@PremiumPaywallActivity, 1)() }
            }
        }
        val purchaseManager = PurchaseManager(this, purchaseListener, paywallCallback, errorCallback, billingCallback)
        billingHelper = purchaseManager
        // Only requests prices; the texts below are filled from the values already stored in
        // PreferenceStore, not from this request's result.
        purchaseManager.handleAction("GET_PRICE")
        // logEventOnce is used for the first-open event, while paywall_viewed is logged on every
        // creation.
        getLazyDelegate().logEventOnce("first_open_premium_pack_screen")
        getLazyDelegate().logEvent(AnalyticsEvent.paywall_viewed, buildAnalyticsBundle())
        getLazyDelegate().logScreenView(AnalyticsScreen.premium_paywall)
        // Must come before updatePlanSelection at the end of onCreate, which reads the plan fields
        // this fills.
        populateViews()

        binding.annualPlanLayout.setOnClickListener(AnnualClickListener(this, 2))
        binding.monthlyPlanLayout.setOnClickListener(PaywallMonthlyClickListener(this))
        binding.oneTimePlanLayout.setOnClickListener(PaywallOneTimeClickListener(this))
        binding.purchaseButton.setOnClickListener(PurchaseClickListener(this, 1))
        binding.restoreText.setOnClickListener(PaywallRestoreClickListener(this))
        binding.privacyPolicyText.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.termsText.setOnClickListener(PaywallTermsClickListener(this))
        binding.scrollView.apply {
            // The global layout listener receives the scroll view itself, so it can examine the
            // view after each layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(
                ScrollLayoutListener(binding.scrollView, this@PremiumPaywallActivity)
            )
            setOnScrollChangeListener(PaywallScrollListener(this@PremiumPaywallActivity))
        }
        // Selects the annual plan as the default; isUserAction is false so no plan_selected event
        // is logged for it.
        updatePlanSelection(PlanType.ANNUAL, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The finish broadcast is local to the app and goes out only when the launcher set the
        // first-launch extra.
        if (intent.getBooleanExtra("KEY_PREMIUM_OFFER_FIRST_LAUNCH_EXTRA", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("com.fenbevik.roulette.ACTION_FINISH_FIRST_PREMIUM_OFFER")
            )
        }
        getLazyDelegate().logEvent(AnalyticsEvent.paywall_dismissed, buildAnalyticsBundle().apply {
            // Example: a screen that never became scrollable reports max_scroll_depth 100 and
            // is_scrollable false.
            putLong("max_scroll_depth", if (scrollable) maxScrollDepth.toLong() else 100L)
            putBoolean("is_scrollable", scrollable)
        })
        billingHelper = null
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    /**
     * Resizes the purchase button on each orientation change, using the same width helper as
     * snackbars.
     */
    override fun onOrientationChange() {
        with(binding.purchaseButton) {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = AppExtensions.getSnackbarWidth(this@PremiumPaywallActivity)
            setLayoutParams(layoutParams)
        }
    }

    override fun createStatusBarStyle(): SystemBarStyle {
        return ViewUtils.defaultStatusBarStyle(this)
    }

    /**
     * Returns a fresh Bundle on each call, so callers can add their own keys without affecting
     * other events; item_name may be null.
     */
    fun buildAnalyticsBundle(): Bundle {
        return Bundle().apply {
            putString("trigger", analyticsScreen)
            putString("item_name", analyticsItemName)
            displayCount?.let { putLong("display_count", it.toLong()) }
        }
    }

    /**
     * Uses the app's selected locale, not the system one, so 1234 becomes "1,234" in English but
     * "1.234" in German.
     */
    fun formatNumber(value: Int): String {
        val locale = AppExtensions.getSelectedLocale(this)
        return NumberFormat.getInstance(locale).format(value)
    }

    /**
     * The when is exhaustive over PlanType, so a new plan type will not compile until it gets a
     * label here.
     */
    fun planTypeName(): String = when (selectedPlan) {
        PlanType.MONTHLY -> "monthly"
        PlanType.ANNUAL -> "yearly"
        PlanType.ONETIME -> "lifetime"
    }

    fun finishWithPremium() {
        getLazyDelegate().setUserProperty(PremiumKey.is_premium, true)
        // Reuses the launch intent as the result, with REMOVE_ADS_OK taken from the premium check
        // rather than assumed true.
        intent.putExtra("REMOVE_ADS_OK", AppExtensions.isPremiumUser(this))
        setResult(RESULT_OK, intent)
        finish()
    }

    fun populateViews() {
        // Restore is shown only when the stored premium status is exactly 1.
        ViewUtils.setVisible(
            binding.restoreText, PreferenceStore.getInstance(this).getPremiumStatus() == 1
        )
        arrayOf(
            binding.restoreText, binding.privacyPolicyText, binding.termsText
        ).forEach(ViewUtils::underline)
        // Fixed literals are formatted in the selected locale, so the decimal separator follows
        // that locale.
        binding.ratingText.text = NumberFormat.getInstance(
            AppExtensions.getSelectedLocale(this)
        ).format(4.8)
        // Short compact style turns 64000 into a form such as "64K" in English before it is placed
        // into the template.
        binding.ratingCountText.text = String.format(
            getString(R.string.paywall_num_ratings_template),
            CompactDecimalFormat.getInstance(
                AppExtensions.getSelectedLocale(this),
                CompactDecimalFormat.CompactStyle.SHORT
            ).format(64000L)
        )
        binding.maxDaysText.text = String.format(getString(R.string.priority_max_days), formatNumber(11))
        binding.weekDaysText.text = String.format(getString(R.string.priority_week_days), formatNumber(52))
        binding.monthDaysText.text = String.format(getString(R.string.priority_month_days), formatNumber(31))

        oneTimePlan = PreferenceStore.getInstance(this).getPricePlan("KEY_PRICE_ONE_TIME_PREMIUM")
        annualPlan = PreferenceStore.getInstance(this).getPricePlan("KEY_PRICE_SUBSCRIPTION_ANNUAL")
        monthlyPlan = PreferenceStore.getInstance(this).getPricePlan("KEY_PRICE_SUBSCRIPTION_MONTHLY")

        // The annual price is divided by 12 at scale 2, rounding half up: 59.99 / 12 = 4.99916…
        // gives 5.00, which is then formatted with the annual plan's currency data.
        val annualMonthlyEquivalent = BigDecimal(annualPlan.price)
            .divide(BigDecimal(12), 2, RoundingMode.HALF_UP)
            .toDouble()

        binding.annualPriceText.text = annualPlan.formattedPrice
        binding.monthlyPriceText.text = monthlyPlan.formattedPrice
        binding.oneTimePriceText.text = oneTimePlan.formattedPrice
        binding.annualMonthlyPriceText.text = String.format(
            getString(R.string.paywall_annual_monthly_format),
            AppExtensions.formatPlanPrice(this, annualMonthlyEquivalent, annualPlan, null)
        )

        // Savings of the annual plan against twelve monthly payments
        val annualPrice = annualPlan.price
        val monthlyYearlyEquivalent = monthlyPlan.price * 12
        // A zero monthly price leaves the string empty, which hides the label below. Example:
        // monthly 9.99 gives 119.88 a year; with annual 59.99, (119.88 - 59.99) / 119.88 × 100 =
        // 49.96, shown as "50%".
        val savingsRaw = if (monthlyYearlyEquivalent == 0.0) {
            ""
        } else {
            val percent = ((monthlyYearlyEquivalent - annualPrice) / monthlyYearlyEquivalent) * 100.0
            "${percent.roundToInt()}%"
        }

        binding.savingsText.apply {
            // The template is filled even when savingsRaw is empty; only the visibility line keeps
            // that text from showing.
            text = String.format(getString(R.string.paywall_save_template), savingsRaw)
            visibility = if (savingsRaw.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }

        binding.trialDaysText.text = String.format(
            getString(R.string.paywall_trial_days_template),
            formatNumber(annualPlan.freeTrialDay)
        )
        // The trial badge is hidden only when the trial length is exactly 0; its text is still
        // filled above.
        binding.trialBadgeLayout.visibility = if (annualPlan.freeTrialDay == 0) android.view.View.GONE else android.view.View.VISIBLE

        val insetsSpacingCallback = ViewInsetsListener(this)
        // Registered on the root view, so the listener receives the window insets for the whole
        // screen.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsSpacingCallback)
    }

    /**
     * Keeps exactly one plan marked: every layout's selected state and every radio button is set
     * on each call, not just the new choice.
     */
    fun updatePlanSelection(plan: PlanType, isUserAction: Boolean) {
        selectedPlan = plan

        val isAnnual = plan == PlanType.ANNUAL
        val isMonthly = plan == PlanType.MONTHLY
        val isLifetime = plan == PlanType.ONETIME

        binding.annualPlanLayout.isSelected = isAnnual
        binding.annualRadio.isChecked = isAnnual
        binding.monthlyPlanLayout.isSelected = isMonthly
        binding.monthlyRadio.isChecked = isMonthly
        binding.oneTimePlanLayout.isSelected = isLifetime
        binding.oneTimeRadio.isChecked = isLifetime

        binding.purchaseButton.text = when (plan) {
            PlanType.MONTHLY -> getString(R.string.paywall_subscribe)
            // With a trial, the annual button shows the trial length; with freeTrialDay 0 it falls
            // back to the same subscribe text as monthly.
            PlanType.ANNUAL -> if (annualPlan.freeTrialDay > 0) {
                String.format(getString(R.string.paywall_start_trial), formatNumber(annualPlan.freeTrialDay))
            } else {
                getString(R.string.paywall_subscribe)
            }
            PlanType.ONETIME -> String.format(getString(R.string.buy_placeholder), oneTimePlan.formattedPrice)
        }

        // Null means no disclosure applies: the one-time plan returns null, which blanks and hides
        // the text below.
        val disclosureText = when (plan) {
            PlanType.MONTHLY -> String.format(
                getString(R.string.paywall_recurring_disclosure),
                monthlyPlan.formattedPrice + getString(R.string.per_month)
            )
            // The after-trial template takes the day count and then the yearly price, in that
            // order.
            PlanType.ANNUAL -> if (annualPlan.freeTrialDay > 0) {
                String.format(
                    getString(R.string.paywall_after_trial_disclosure),
                    formatNumber(annualPlan.freeTrialDay),
                    annualPlan.formattedPrice + getString(R.string.per_year)
                )
            } else {
                String.format(
                    getString(R.string.paywall_recurring_disclosure),
                    annualPlan.formattedPrice + getString(R.string.per_year)
                )
            }
            PlanType.ONETIME -> null
        }

        binding.disclosureText.text = disclosureText ?: ""
        binding.disclosureText.visibility = if (disclosureText != null) android.view.View.VISIBLE else android.view.View.GONE

        // The purchase button is disabled once the one-time purchase is owned
        val hasSubscription = PreferenceStore.getInstance(this).getPremiumStatus() != 0
        // Preferences may be null; then the type falls back to "NOT_PURCHASED" and the button
        // stays enabled.
        val preferences: SharedPreferences? = PreferenceStore.getInstance(this).preferences
        val subType = preferences?.getString("KEY_PREMIUM_TYPE", "NOT_PURCHASED") ?: "NOT_PURCHASED"
        val isDisabled = hasSubscription && subType == "INAPP"
        binding.purchaseButton.isEnabled = !isDisabled
        // Half opacity marks the disabled state on screen, alongside isEnabled.
        binding.purchaseButton.alpha = if (isDisabled) 0.5f else 1f

        // Only user-driven selections are logged, so the default selection made in onCreate adds
        // no event.
        if (isUserAction) {
            getLazyDelegate().logEvent(AnalyticsEvent.paywall_plan_selected, buildAnalyticsBundle().apply {
                putString("plan_type", planTypeName())
            })
        }
    }
}
