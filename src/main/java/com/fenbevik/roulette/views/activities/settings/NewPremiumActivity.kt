/*
 * Shows a paywall with three plans (annual, monthly, one-time), drawn twice in two identical
 * option panels whose state is kept in sync. onCreate reads the launch extras and inflates the
 * layout. It then fills the view arrays and creates a PurchaseManager with four listener objects,
 * asking it for prices. Next, refreshPrices formats the stored price plans into both panels, and
 * selectPlan(ANNUAL) sets the default choice. selectPlan writes the selected flags that
 * getSelectedPlan later reads back. Every analytics event starts from the bundle built from the
 * launch extras, and onDestroy reports the scroll fields.
 */
package com.fenbevik.roulette.views.activities.settings

import app.callbacks.CloseClickListener
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.PlanType
import analytics.PreferenceStore
import analytics.PremiumKey
import analytics.PurchaseManager
import analytics.formatCurrency
import analytics.formatPlanPrice
import analytics.getSnackbarWidth
import analytics.isPremiumUser
import analytics.startsWithNonDigit
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.BaseActivity
import app.callbacks3.NewPremiumAnnualButtonListener
import app.callbacks3.NewPremiumAnnualClickListener
import app.callbacks3.NewPremiumBackPressedCallback
import app.callbacks3.NewPremiumLayoutListener
import app.callbacks3.NewPremiumMonthlyClickListener
import app.callbacks3.NewPremiumOneTimeButtonListener
import app.callbacks3.NewPremiumOneTimeClickListener
import app.callbacks3.NewPremiumOneTimeTapListener
import app.callbacks3.NewPremiumPrivacyClickListener
import app.callbacks3.NewPremiumProgressListener
import app.callbacks3.NewPremiumPurchaseCallback
import app.callbacks3.NewPremiumPurchaseClickListener
import app.callbacks3.NewPremiumScrollListener
import app.overlay.ClickAction
import app.callbacks3.NewPremiumLifetimeClickListener
import app.callbacks3.NewPremiumSubscriptionListener
import app.callbacks3.NewPremiumTermsClickListener
import app.callbacks3.NewPremiumMonthlyTapListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.PricePlanData
import androidx.activity.SystemBarStyle
import ui.ViewUtils
import handlers.NewPremiumDismissListener
import app.dispatch.ListenerAdapter
import com.moloco.sdk.internal.publisher.nativead.ui.ClickListener
import app.ui.binding.PremiumBinding
import app.ui.binding.SettingsScreenBinding
import app.callbacks3.NewPremiumAnnualTapListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class NewPremiumActivity : BaseActivity() {
    companion object {
        /**
         * Zero serves as the starting value of the scroll fields and as the bound a passed display
         * count must exceed to be kept.
         */
        const val INIT_MARKER = 0
    }

    /**
     * Assigned in onCreate before any other method runs; refreshPrices or selectPlan called
     * earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumBinding

    /**
     * Holds the PurchaseManager built in onCreate; onDestroy sets it back to null.
     */
    @JvmField var priceLoader: PurchaseManager? = null

    /**
     * Status texts of both panels plus the footer note; each shows the current plan label, gets
     * the purchase click listener, and is disabled together with the others when a purchase is
     * skipped.
     */
    lateinit var purchaseTextViews: Array<TextView>
    /**
     * Count texts of both panels; refreshPrices shows them only when the stored purchaseType is 1.
     */
    lateinit var restoreTextViews: Array<TextView>
    /**
     * Both option panels, so every price and selection update is applied to each of them.
     */
    lateinit var premiumOptionViews: Array<SettingsScreenBinding>

    var isPremiumOffer: Boolean = false
    var analyticsScreen: String? = null
    var analyticsValue: String? = null
    /**
     * Null unless the launch extra is greater than zero; when null, display_count is left out of
     * analytics bundles.
     */
    var displayCount: Int? = null
    /**
     * Reported by onDestroy only when isScrollable is true; otherwise 100 is sent instead.
     */
    @JvmField var maxScrollDepth: Int = INIT_MARKER
    @JvmField var isScrollable: Boolean = false
    @JvmField var maxScrollY: Int = INIT_MARKER
    /**
     * Written by refreshPrices with the one-time price span and read by getPlanLabel, so the
     * lifetime label shows an empty price until refreshPrices has run.
     */
    var onetimePrice: CharSequence = ""

    /**
     * Start as default plans and are replaced from PreferenceStore each time refreshPrices runs.
     */
    var annualPricePlan: PricePlanData = PricePlanData()
    var monthlyPricePlan: PricePlanData = PricePlanData()
    var onetimePricePlan: PricePlanData = PricePlanData()

    /**
     * Each listener receives this activity and is handed to the PurchaseManager in onCreate.
     */
    val billingCallback = NewPremiumProgressListener(this)
    val paywallListener = NewPremiumPurchaseCallback(this)
    val retryListener = NewPremiumSubscriptionListener(this)
    val dismissListener = NewPremiumDismissListener(this, 4)

    fun refreshPrices() {
        // Runs on every refresh, so the restore links follow the current stored purchaseType.
        restoreTextViews.forEach { v ->
            ViewUtils.setVisible(v, PreferenceStore.getInstance(this).purchaseType == 1)
        }

        // The summary and footer texts underlined here receive the privacy and terms click
        // listeners in onCreate.
        arrayOf(
            binding.firstOptions.countText,
            binding.secondOptions.countText,
            binding.firstOptions.summaryText,
            binding.secondOptions.summaryText,
            binding.firstOptions.footerText,
            binding.secondOptions.footerText
        ).forEach { v ->
            ViewUtils.underline(v)
        }

        // Plans come from stored preferences, not from the GET_PRICE request started in onCreate.
        onetimePricePlan = PreferenceStore.getInstance(this).loadPricePlan("KEY_PRICE_ONE_TIME_PREMIUM")
        annualPricePlan = PreferenceStore.getInstance(this).loadPricePlan("KEY_PRICE_SUBSCRIPTION_ANNUAL")
        monthlyPricePlan = PreferenceStore.getInstance(this).loadPricePlan("KEY_PRICE_SUBSCRIPTION_MONTHLY")

        val par = getString(R.string.txt_percent_save_rate)
        // Yearly saving as a percentage: monthly 5.0 gives 60.0 a year; with annual 30.0 the
        // saving is 30.0, so value is "50%". An annual price above twelve monthly payments yields
        // a negative percentage.
        val monthlyPriceYearly = monthlyPricePlan.price * 12.0
        val savedPrice = monthlyPriceYearly - annualPricePlan.price
        // A zero monthly price gives an empty string, which keeps 0/0 (NaN) out of roundToInt,
        // since roundToInt throws on NaN.
        val value = if (monthlyPriceYearly == 0.0) "" else "${(savedPrice / monthlyPriceYearly * 100.0).roundToInt()}%"

        // Annual price spread over twelve months at two decimals, HALF_UP: 29.99 / 12 = 2.49916…
        // becomes 2.50.
        val averagePrice = BigDecimal(annualPricePlan.price).divide(BigDecimal(12), 2, RoundingMode.HALF_UP).toDouble()

        premiumOptionViews.forEach { view ->
            view.titleText.setText(
                formatPriceSpan(
                    text = formatPlanPrice(annualPricePlan.price, annualPricePlan, R.string.txt_per_year),
                    large = false
                )
            )

            view.labelText.setText(
                formatPriceSpan(
                    text = formatPlanPrice(monthlyPricePlan.price, monthlyPricePlan, R.string.txt_per_month),
                    large = false
                )
            )

            // The span is also kept in onetimePrice; the loop writes it once per panel, and both
            // writes hold the same text.
            view.detailText.setText(
                formatPriceSpan(
                    text = formatPlanPrice(onetimePricePlan.price, onetimePricePlan, null),
                    large = false
                ).also {
                    onetimePrice = it
                }
            )

            // If value is empty because the monthly price is zero, the format argument is an empty
            // string.
            view.noteText.setText(String.format(par, value))

            // The container is hidden when the annual plan has no free trial days.
            view.optionsContainer.setVisibility(
                if (annualPricePlan.freeTrialDay == 0) View.GONE else View.VISIBLE
            )

            // Uses the large form of formatPriceSpan, so this monthly average is styled with the
            // accent style instead of the black one.
            view.hintText.setText(
                formatPriceSpan(
                    text = formatPlanPrice(averagePrice, annualPricePlan, R.string.txt_per_month),
                    large = true
                )
            )
        }

        // Annual price for the trial line in both panels and the first note; selectPlan decides
        // whether those lines are visible.
        val subscribePrice = formatCurrency(
            price = annualPricePlan.price,
            currencyCode = annualPricePlan.currencyCode,
            monetizationSettings = annualPricePlan.formattedPrice.startsWithNonDigit()
        )
        listOf(
            binding.firstOptions.subtitleText,
            binding.secondOptions.subtitleText,
            binding.firstNoteText
        ).forEach { t ->
            t.setText(String.format(getString(R.string.annual_trial_then_price), subscribePrice))
        }

        // A view keeps only one insets listener, so calling refreshPrices again replaces the one
        // set earlier.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ListenerAdapter(this, 2))
    }

    /**
     * Updates both panels to reflect one chosen plan; getSelectedPlan depends on the selected
     * flags set here.
     */
    fun selectPlan(planType: PlanType, trackAnalytics: Boolean) {
        getPlanLabel(planType)
        val hasMonthly = planType == PlanType.MONTHLY
        val hasAnnual = planType == PlanType.ANNUAL
        val hasOnetime = planType == PlanType.ONETIME

        // In each panel exactly one layout and its button end up selected, one pair per plan type.
        premiumOptionViews.forEach { view ->
            view.contentLayout.setSelected(hasMonthly)
            view.secondOptionButton.setChecked(hasMonthly)

            view.headerLayout.setSelected(hasAnnual)
            view.firstOptionButton.setChecked(hasAnnual)

            view.footerLayout.setSelected(hasOnetime)
            view.thirdOptionButton.setChecked(hasOnetime)
        }

        purchaseTextViews.forEach { v ->
            v.setText(getPlanLabel(planType))
        }

        // The trial line appears only for the annual plan with a trial; INVISIBLE keeps its space,
        // so the layout does not shift between plans.
        listOf(
            binding.firstOptions.subtitleText,
            binding.secondOptions.subtitleText,
            binding.firstNoteText
        ).forEach { t ->
            t.setVisibility(
                if (hasAnnual && annualPricePlan.freeTrialDay != 0) View.VISIBLE else View.INVISIBLE
            )
        }

        // Value texts are hidden only for the one-time plan, again keeping their space.
        listOf(
            binding.firstOptions.valueText,
            binding.secondOptions.valueText,
            binding.secondNoteText
        ).forEach { t ->
            t.setVisibility(
                if (hasOnetime) View.INVISIBLE else View.VISIBLE
            )
        }

        // A purchase is skipped only when some purchase is stored and the stored premium type is
        // "INAPP". Missing preferences fall back to "NOT_PURCHASED", which leaves the buttons
        // enabled.
        val hasPremiumAlready = PreferenceStore.getInstance(this).purchaseType != 0
        val premiumType = PreferenceStore.getInstance(this).prefs?.getString(
            "KEY_PREMIUM_TYPE", "NOT_PURCHASED"
        ) ?: "NOT_PURCHASED"
        val skipPurchase = hasPremiumAlready && premiumType == "INAPP"

        // Skipped purchases leave the buttons disabled and dimmed to half opacity; any other case
        // restores full opacity.
        purchaseTextViews.forEach { v ->
            v.isEnabled = !skipPurchase
            v.alpha = if (skipPurchase) 0.5f else 1.0f
        }

        // onCreate passes false for the default choice, so only later selections are logged.
        if (trackAnalytics) {
            analytics.logEvent(
                AnalyticsEvent.paywall_plan_selected, createAnalyticsBundle().apply {
                    putString("plan_type", when (planType) {
                        PlanType.MONTHLY -> "monthly"
                        PlanType.ANNUAL -> "yearly"
                        PlanType.ONETIME -> "lifetime"
                    })
                }
            )
        }
    }

    /**
     * Sets the user property, returns RESULT_OK with REMOVE_ADS_OK taken from isPremiumUser(), and
     * closes the paywall.
     */
    fun completePurchase() {
        analytics.setUserProperty(PremiumKey.is_premium, true)
        intent.putExtra("REMOVE_ADS_OK", isPremiumUser())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isPremiumOffer = intent.getBooleanExtra("KEY_PREMIUM_OFFER_EXTRA", false)
        analyticsScreen = intent.getStringExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL") ?: "unknown"
        analyticsValue = intent.getStringExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL")
        // The default of -1, and also 0 or any negative value, become null here.
        displayCount = intent.getIntExtra("KEY_PREMIUM_DISPLAY_COUNT_EXTRA", -1).takeIf { it > INIT_MARKER }
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses go to a callback bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, NewPremiumBackPressedCallback(this))

        // These arrays must be filled before refreshPrices and selectPlan, which iterate them.
        purchaseTextViews = arrayOf(
            binding.firstOptions.statusText,
            binding.secondOptions.statusText,
            binding.footerNote
        )

        restoreTextViews = arrayOf(
            binding.firstOptions.countText,
            binding.secondOptions.countText
        )

        premiumOptionViews = arrayOf(
            binding.firstOptions,
            binding.secondOptions
        )

        // In offer mode the toolbar hides its back button and shows a close button instead.
        if (isPremiumOffer) {
            binding.toolbar.setBackButtonVisibility(false)
            binding.toolbar.setCloseButtonVisibility(true)
            binding.toolbar.setOnImgAddClick(CloseClickListener(this, 1))
        }

        // The manager is stored in priceLoader and immediately asked for prices with the
        // "GET_PRICE" action.
        PurchaseManager(
            this,
            billingCallback,
            retryListener,
            dismissListener,
            paywallListener
        ).also {
            priceLoader = it
        }.handleAction("GET_PRICE")

        analytics.logEventOnce("first_open_premium_pack_screen")
        analytics.logEvent(AnalyticsEvent.paywall_viewed, createAnalyticsBundle())
        analytics.logScreenView(AnalyticsScreen.premium_paywall)

        // Must run before selectPlan so that onetimePrice and annualPricePlan are loaded when the
        // labels are built.
        refreshPrices()

        purchaseTextViews.forEach { view ->
            view.setOnClickListener(NewPremiumPurchaseClickListener(this))
        }

        restoreTextViews.forEach { view ->
            view.setOnClickListener(ClickListener(this, 1))
        }

        binding.firstOptions.let { premiumView ->
            premiumView.contentLayout.setOnClickListener(NewPremiumMonthlyTapListener(this))
            premiumView.secondOptionButton.setOnClickListener(NewPremiumMonthlyClickListener(this))
            premiumView.headerLayout.setOnClickListener(NewPremiumAnnualTapListener(this))
            premiumView.firstOptionButton.setOnClickListener(NewPremiumAnnualClickListener(this))
            premiumView.footerLayout.setOnClickListener(NewPremiumOneTimeTapListener(this))
            premiumView.thirdOptionButton.setOnClickListener(NewPremiumOneTimeClickListener(this))
        }

        // The second panel routes its annual and one-time taps to listener classes different from
        // the first panel's.
        binding.secondOptions.let { premiumView ->
            premiumView.contentLayout.setOnClickListener(NewPremiumMonthlyTapListener(this))
            premiumView.secondOptionButton.setOnClickListener(NewPremiumMonthlyClickListener(this))
            premiumView.headerLayout.setOnClickListener(NewPremiumAnnualButtonListener(this))
            premiumView.firstOptionButton.setOnClickListener(ClickAction(this, 1))
            premiumView.footerLayout.setOnClickListener(NewPremiumOneTimeButtonListener(this))
            premiumView.thirdOptionButton.setOnClickListener(NewPremiumLifetimeClickListener(this))
        }

        arrayOf(
            binding.firstOptions.summaryText,
            binding.secondOptions.summaryText
        ).forEach { view ->
            view.setOnClickListener(NewPremiumPrivacyClickListener(this))
        }

        arrayOf(
            binding.firstOptions.footerText,
            binding.secondOptions.footerText
        ).forEach { view ->
            view.setOnClickListener(NewPremiumTermsClickListener(this))
        }

        // A layout listener and a scroll listener are attached to the scroll view; onDestroy
        // reports the scroll fields maxScrollDepth and isScrollable.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            NewPremiumLayoutListener(binding.scrollView, this)
        )
        binding.scrollView.setOnScrollChangeListener(NewPremiumScrollListener(this))

        // Annual is the default plan, and it is not logged as a user selection.
        selectPlan(PlanType.ANNUAL, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when the launch set the first-launch extra does a local broadcast go out as the
        // paywall closes.
        if (intent.getBooleanExtra("KEY_PREMIUM_OFFER_FIRST_LAUNCH_EXTRA", false)) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("com.fenbevik.roulette.ACTION_FINISH_FIRST_PREMIUM_OFFER"))
        }
        analytics.logEvent(
            AnalyticsEvent.paywall_dismissed, createAnalyticsBundle().apply {
                // When the content cannot scroll, the depth is reported as 100 instead of the
                // tracked value.
                putLong("max_scroll_depth", if (isScrollable) maxScrollDepth.toLong() else 100L)
                putBoolean("is_scrollable", isScrollable)
            }
        )
        // Drops the reference to the PurchaseManager once the activity is gone.
        priceLoader = null
    }

    override fun onViewSingleClickListener(v: View?) {
    }

    override fun onOrientationChange() {
        // Each purchase text is resized to getSnackbarWidth() after an orientation change.
        purchaseTextViews.forEach { view ->
            view.layoutParams.width = getSnackbarWidth()
        }
    }

    override fun createStatusBarStyle(): SystemBarStyle {
        return ViewUtils.defaultStatusBarStyle(this)
    }

    /**
     * trigger is "unknown" when the launch gave no screen; item_name may be null; display_count is
     * added only when displayCount is set.
     */
    fun createAnalyticsBundle(): Bundle {
        return Bundle().apply {
            putString("trigger", analyticsScreen)
            putString("item_name", analyticsValue)
            displayCount?.toLong()?.let {
                putLong("display_count", it)
            }
        }
    }

    /**
     * The annual label picks the trial text only when freeTrialDay is above zero; the lifetime
     * label inserts onetimePrice into its format string.
     */
    fun getPlanLabel(planType: PlanType): String {
        return when (planType) {
            PlanType.MONTHLY -> getString(R.string.premium_box_label)
            PlanType.ANNUAL -> getString(
                if (annualPricePlan.freeTrialDay > 0) R.string.annual_trial else R.string.annual_subscribe
            )
            PlanType.ONETIME -> String.format(getString(R.string.special_lifetime_with_price), onetimePrice)
        }
    }

    /**
     * Annual wins over monthly, and monthly over one-time, in either panel; when nothing is
     * selected yet, the result falls back to ANNUAL.
     */
    fun getSelectedPlan(): PlanType {
        return when {
            binding.firstOptions.headerLayout.isSelected ||
            binding.secondOptions.headerLayout.isSelected -> PlanType.ANNUAL
            binding.firstOptions.contentLayout.isSelected ||
            binding.secondOptions.contentLayout.isSelected -> PlanType.MONTHLY
            binding.firstOptions.footerLayout.isSelected ||
            binding.secondOptions.footerLayout.isSelected -> PlanType.ONETIME
            else -> PlanType.ANNUAL
        }
    }

    // Styles the numeric part of a price; the large form also covers one character on each side.
    fun formatPriceSpan(text: String, large: Boolean): SpannableString {
        // Only the first run of digits, dots and commas is found; text without any digits gets no
        // span.
        val regex = Regex("""[\d.,]+""")
        val match = regex.find(text)
        return SpannableString(text).apply {
            val style = if (large) R.style.SmallTextAccentStyle else R.style.SmallTextBlackStyle
            match?.let {
                // For "$4.99/month" the match covers indices 1 to 4. The small form spans [1,5),
                // "4.99". The large form spans [0,6), "$4.99/". coerceIn keeps both ends inside
                // the text when the number touches an edge.
                val start = (if (large) it.range.start - 1 else it.range.start)
                    .coerceIn(0, text.length)
                val end = (if (large) it.range.endInclusive + 2 else it.range.endInclusive + 1)
                    .coerceIn(start, text.length)
                setSpan(TextAppearanceSpan(this@NewPremiumActivity, style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
