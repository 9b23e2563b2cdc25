/*
 * Drives NewPremiumActivity under Robolectric with the real RevenueCat SDK, whose store and
 * servers cannot be reached, so every purchase and restore request gets an error back.
 * awaitRevenueCatAnswers makes fresh SDK requests and pumps the main looper until both are
 * answered, so the screen's earlier requests have settled before anything is asserted. The tests
 * cover plan selection, buying and a failed or cancelled purchase leaving purchaseType at 0,
 * restore with and without a pending purchase, the links to the terms and privacy pages, and the
 * broadcast sent when the first offer is closed.
 */
package com.fenbevik.roulette.premium

import analytics.PlanType
import analytics.PreferenceStore
import analytics.PurchaseResultCallback
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Waits until the real RevenueCat SDK answers a customer-info and an offerings request made now (here: with its
 * errors, the store and its servers being out of reach). It answers the requests in flight for the same data
 * together, so a screen's own requests, made before, have had their answers too.
 */
internal fun awaitRevenueCatAnswers() {
    // Errors count as answers too, since only the arrival of a reply matters here.
    var answers = 0
    Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) { answers++ }
        override fun onError(error: PurchasesError) { answers++ }
    })
    Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) { answers++ }
        override fun onError(error: PurchasesError) { answers++ }
    })
    // Sleeps 20 ms between looper idles so the SDK's work can post its callbacks, and gives up
    // after 20 s, at which point the assertion below fails with the count reached.
    val deadline = System.currentTimeMillis() + 20_000
    while (answers < 2 && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // Exactly two answers are expected: one for customer info and one for offerings.
    assertEquals(2, answers)
}

@RunWith(RobolectricTestRunner::class)
class NewPremiumActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // Clears the shared PreferenceStore instance so that no store from an earlier test carries
        // into this one.
        PreferenceStore.instance = null
    }

    /**
     * Builds the activity through setup, which creates, starts, resumes and shows it with the
     * given intent; the default intent carries no extras.
     */
    private fun open(intent: Intent = Intent(app, NewPremiumActivity::class.java)) =
        Robolectric.buildActivity(NewPremiumActivity::class.java, intent).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null when no alert dialog was shown, so a comparison with an expected message then
     * fails.
     */
    private fun dialogMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    @Test
    fun showsThreePlansAnnualFirstAndMarksTheChosenOne() {
        val activity = open().get()
        idle()
        val plans = activity.binding.firstOptions
        listOf(plans.headerLayout, plans.contentLayout, plans.footerLayout).forEach {
            assertEquals(View.VISIBLE, it.visibility)
        }
        // The annual plan sits in the header block and starts selected, with its radio checked and
        // the annual footer note.
        assertTrue(plans.headerLayout.isSelected && plans.firstOptionButton.isChecked)
        assertEquals(activity.getString(R.string.annual_subscribe), activity.binding.footerNote.text.toString())

        // Selecting the content block moves the selection off the header and changes the footer
        // note to the premium box label.
        plans.contentLayout.performClick()
        assertTrue(plans.contentLayout.isSelected && plans.secondOptionButton.isChecked)
        assertFalse(plans.headerLayout.isSelected || plans.firstOptionButton.isChecked)
        // The second block is kept in the same state.
        assertTrue(activity.binding.secondOptions.contentLayout.isSelected)
        assertEquals(activity.getString(R.string.premium_box_label), activity.binding.footerNote.text.toString())

        // A click on the radio itself selects the footer block, which is the one-time plan, and
        // hides the second note.
        plans.thirdOptionButton.performClick()
        assertTrue(plans.footerLayout.isSelected && !plans.contentLayout.isSelected)
        assertEquals(View.INVISIBLE, activity.binding.secondNoteText.visibility)
        assertEquals(PlanType.ONETIME, activity.getSelectedPlan())
    }

    @Test
    fun buyingEndsUnpaid() {
        val activity = open().get()
        idle()
        activity.binding.footerNote.performClick()
        // The purchase request gets the SDK's error back; waiting for the answers lets the screen
        // react before the checks run.
        awaitRevenueCatAnswers()
        assertEquals(0, PreferenceStore.getInstance(app).purchaseType)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFailedPurchaseShowsTheStoreErrorAndACancelledOneNothing() {
        val activity = open().get()
        idle()
        // The screen's price loader is handed to each callback. A cancelled purchase must show no
        // dialog, while a store problem shows one that names the error code.
        val manager = activity.priceLoader!!
        PurchaseResultCallback(PlanType.ANNUAL, manager).onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true)
        idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        PurchaseResultCallback(PlanType.ANNUAL, manager).onError(PurchasesError(PurchasesErrorCode.StoreProblemError), false)
        idle()
        // The failure message template is filled with the error code's name, StoreProblemError.
        assertEquals(activity.getString(R.string.purchase_failed_message, "StoreProblemError"), dialogMessage())
        assertEquals(0, PreferenceStore.getInstance(app).purchaseType)
    }

    @Test
    fun restoreWithNothingBoughtSaysSo() {
        val activity = open().get()
        idle()
        // countText acts as the restore control; with nothing bought, restore reports failure and
        // the purchase type stays 0.
        activity.binding.firstOptions.countText.performClick()
        idle()
        assertEquals(activity.getString(R.string.restore_purchase_failed), dialogMessage())
        assertEquals(0, PreferenceStore.getInstance(app).purchaseType)
    }

    @Test
    fun restoreOfAPurchaseThatCanBeRestoredConfirmsItAndFinishesPremium() {
        // State 1: the store reported a purchase that this install has not confirmed yet.
        PreferenceStore.getInstance(app).putValue(1, "KEY_PURCHASED_PREMIUM")
        val controller = open()
        val activity = controller.get()
        idle()
        // In this state the restore control is visible.
        assertEquals(View.VISIBLE, activity.binding.firstOptions.countText.visibility)
        activity.binding.firstOptions.countText.performClick()
        idle()
        // Restore turns the stored state 1 into 2 before the success dialog appears.
        assertEquals(2, PreferenceStore.getInstance(app).purchaseType)
        assertEquals(activity.getString(R.string.restore_purchase_success), dialogMessage())
        // Confirming the dialog finishes the screen with RESULT_OK and sets REMOVE_ADS_OK to true
        // in the result intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("REMOVE_ADS_OK", false))
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val activity = open().get()
        idle()
        // footerText opens the terms page and summaryText opens the privacy page, both in
        // WebViewActivity, told apart by the ACTIVITY_INFO_EXTRA string.
        activity.binding.firstOptions.footerText.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component?.className)
        assertEquals("SCREEN_TERM_OF_USE_EXTRA", terms.getStringExtra("ACTIVITY_INFO_EXTRA"))
        activity.binding.firstOptions.summaryText.performClick()
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", shadowOf(activity).nextStartedActivity.getStringExtra("ACTIVITY_INFO_EXTRA"))
    }

    @Test
    fun closingTheFirstOfferTellsTheMainScreen() {
        var received = 0
        // Counts broadcasts of the first-offer finish action sent through the local broadcast
        // manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received++
            }
        }, IntentFilter("com.fenbevik.roulette.ACTION_FINISH_FIRST_PREMIUM_OFFER"))
        // With both extras set, the screen opens as the first-launch premium offer.
        val intent = Intent(app, NewPremiumActivity::class.java)
            .putExtra("KEY_PREMIUM_OFFER_EXTRA", true)
            .putExtra("KEY_PREMIUM_OFFER_FIRST_LAUNCH_EXTRA", true)
        val controller = open(intent)
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        // The count is checked only after the activity is destroyed and the looper idled, so the
        // broadcast may be sent at any point up to destruction; exactly one is expected.
        controller.pause().stop().destroy()
        idle()
        assertEquals(1, received)
    }
}
