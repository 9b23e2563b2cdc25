/*
 * Tests PremiumPaywallActivity: plan selection, how prices handed in as a RevenueCat Offering are
 * stored and shown, buy and restore against the unreachable store, and the legal links. Prices go
 * in through the activity's billingHelper.savePrices. The screen reads them back only once
 * ErrorCallback is invoked, so those two calls run in that order before the looper is idled.
 * Products are RevenueCat TestStoreProducts wrapped in Packages.
 */
package com.fenbevik.roulette.premium

import analytics.PlanType
import analytics.PreferenceStore
import android.content.Intent
import android.os.Looper
import android.view.View
import app.callbacks3.ErrorCallback
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PremiumPaywallActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // Clears the shared PreferenceStore instance so that no store from an earlier test carries
        // into this one.
        PreferenceStore.instance = null
    }

    /**
     * Builds and shows the activity, then runs its queued main-thread work before returning it.
     */
    private fun open(): PremiumPaywallActivity {
        val activity = Robolectric.buildActivity(
            PremiumPaywallActivity::class.java, Intent(app, PremiumPaywallActivity::class.java)
        ).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // RevenueCat's own test product: a base plan renewing yearly, with a free trial phase before it if given.
    private fun product(formatted: String, micros: Long, trial: String?) = TestStoreProduct(
        "premium", formatted, formatted, formatted, Price(formatted, micros, "USD"), Period.create("P1Y"),
        trial?.let { PricingPhase(Period.create(it), RecurrenceMode.FINITE_RECURRING, 1, Price("Free", 0, "USD")) }, null
    )

    /**
     * type.identifier is nullable; the !! asserts it is set for the monthly, annual and lifetime
     * types used here. The offering context is named default, like the Offering built below.
     */
    private fun pack(type: PackageType, product: StoreProduct) = Package(type.identifier!!, type, product, PresentedOfferingContext("default"))

    @Test
    fun showsThreePlansAnnualFirstAndMarksTheChosenOne() {
        val activity = open()
        val b = activity.binding
        listOf(b.annualPlanLayout, b.monthlyPlanLayout, b.oneTimePlanLayout).forEach {
            assertEquals(View.VISIBLE, it.visibility)
        }
        // Annual is the selected plan when the screen opens.
        assertTrue(b.annualPlanLayout.isSelected && b.annualRadio.isChecked)

        b.monthlyPlanLayout.performClick()
        assertEquals(PlanType.MONTHLY, activity.selectedPlan)
        assertTrue(b.monthlyPlanLayout.isSelected && b.monthlyRadio.isChecked)
        assertFalse(b.annualPlanLayout.isSelected || b.annualRadio.isChecked)
        // With the monthly plan chosen, the purchase button reads the plain subscribe label.
        assertEquals(activity.getString(R.string.paywall_subscribe), b.purchaseButton.text.toString())

        b.oneTimePlanLayout.performClick()
        assertTrue(b.oneTimeRadio.isChecked)
        // A one-time purchase does not renew, so it has no disclosure.
        assertEquals(View.GONE, b.disclosureText.visibility)
    }

    @Test
    fun pricesTheStoreGivesAreStoredAndShown() {
        val activity = open()
        // Annual has a one-week trial period, P1W, which ends up as freeTrialDay 7. The price is
        // given in micros, so 29,990,000 stands for 29.99.
        val annualProduct = product("$29.99", 29_990_000, "P1W")
        activity.billingHelper!!.savePrices(Offering("default", "", emptyMap(), listOf(
            pack(PackageType.MONTHLY, product("$4.99", 4_990_000, null)),
            pack(PackageType.ANNUAL, annualProduct),
            pack(PackageType.LIFETIME, product("$59.99", 59_990_000, null)),
        )))
        // What the purchase manager calls once the prices were asked for.
        ErrorCallback(activity).invoke()
        idle()

        // Each plan's price is stored under its own key. The annual entry keeps the decimal price,
        // the trial days, the currency and the id of the product's default subscription option as
        // its offer token.
        val annual = PreferenceStore.getInstance(app).loadPricePlan("KEY_PRICE_SUBSCRIPTION_ANNUAL")
        assertEquals(29.99, annual.price, 1e-9)
        assertEquals(7, annual.freeTrialDay)
        assertEquals("USD", annual.currencyCode)
        assertEquals(annualProduct.defaultOption!!.id, annual.offerIdToken)
        val b = activity.binding
        assertEquals("$29.99", b.annualPriceText.text.toString())
        assertEquals("$4.99", b.monthlyPriceText.text.toString())
        assertEquals("$59.99", b.oneTimePriceText.text.toString())
        // 12 x 4.99 = 59.88 a year against 29.99: about 50% saved.
        assertEquals(activity.getString(R.string.paywall_save_template, "50%"), b.savingsText.text.toString())
        // The trial badge and the start-trial label with 7 days appear because the annual plan,
        // which is selected by default, has a trial.
        assertEquals(View.VISIBLE, b.trialBadgeLayout.visibility)
        assertEquals(activity.getString(R.string.paywall_start_trial, "7"), b.purchaseButton.text.toString())
    }

    @Test
    fun buyEndsUnpaidAndRestoreFindsNothing() {
        val activity = open()
        // Buying gets the SDK's error back, so the purchase type stays 0 and the screen stays
        // open.
        activity.binding.purchaseButton.performClick()
        awaitRevenueCatAnswers()
        assertEquals(0, PreferenceStore.getInstance(app).purchaseType)
        assertFalse(activity.isFinishing)

        // Restore with nothing bought shows the failure dialog.
        activity.binding.restoreText.performClick()
        idle()
        assertEquals(
            activity.getString(R.string.restore_purchase_failed),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        )
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val activity = open()
        // termsText and privacyPolicyText open WebViewActivity, told apart by the
        // ACTIVITY_INFO_EXTRA string.
        activity.binding.termsText.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component?.className)
        assertEquals("SCREEN_TERM_OF_USE_EXTRA", terms.getStringExtra("ACTIVITY_INFO_EXTRA"))
        activity.binding.privacyPolicyText.performClick()
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", shadowOf(activity).nextStartedActivity.getStringExtra("ACTIVITY_INFO_EXTRA"))
    }
}
