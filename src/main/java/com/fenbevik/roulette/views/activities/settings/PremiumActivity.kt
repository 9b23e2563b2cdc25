/*
 * Shows the premium purchase screen. On create it reads the cached price and an integer purchase
 * state from the "PREF_NAME" preferences, then sets the purchase button labels, their enabled
 * state and the restore links from them. A PurchaseManager is built with two callbacks that pass
 * each value it reports to the UI thread as an update task. When opened with the premium-offer
 * extra, both the toolbar close button and Back finish with a slide-down exit. onDestroy releases
 * the manager and clears the reference.
 */
package com.fenbevik.roulette.views.activities.settings

import H0.InsetsListener

import J7.RestoreClickListener

import N7.AnalyticsLogger
import N7.PurchaseManager
import N7.getDisplayWidth

import O7.PremiumBinding

import Q7.setVisible

import T7.BaseActivity

import W7.BoolUpdateTask
import W7.IntUpdateTask
import W7.PurchaseClickListener

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.fenbevik.roulette.R

class PremiumActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * These instances are handed to PurchaseManager in onCreate, so they live as long as the
     * activity.
     */
    private val intCallback = IntUiCallback()
    private val boolCallback = BoolUiCallback()

    private inner class IntUiCallback : (Int) -> Unit {
        // Wraps the value with this activity in an IntUpdateTask and posts it with runOnUiThread,
        // so the task runs on the main thread whichever thread invokes the callback.
        override fun invoke(intValue: Int) {
            runOnUiThread(IntUpdateTask(intValue, this@PremiumActivity))
        }
    }

    private inner class BoolUiCallback : (Boolean) -> Unit {
        override fun invoke(booleanValue: Boolean) {
            runOnUiThread(BoolUpdateTask(booleanValue, this@PremiumActivity))
        }
    }

    lateinit var binding: PremiumBinding
    var purchaseManager: PurchaseManager? = null
    lateinit var purchaseTextViews: Array<TextView>
    lateinit var restoreTextViews: Array<TextView>
    /**
     * Read from the intent extra before super.onCreate and defaults to false. It switches the
     * toolbar to a close button and changes Back behaviour.
     */
    var fromPremiumOffer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        fromPremiumOffer = intent.getBooleanExtra("KEY_PREMIUM_OFFER_EXTRA", false)
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each array holds three views, and the listeners and state changes below apply to all
        // three.
        purchaseTextViews = arrayOf(binding.tvPremium1, binding.tvPremium2, binding.tvPremium)
        restoreTextViews = arrayOf(binding.tvRestore1, binding.tvRestore2, binding.tvRestore)
        if (fromPremiumOffer) {
            binding.toolbar.run {
                setBackButtonVisibility(false)
                setCloseButtonVisibility(true)
                setOnImgAddClick {
                    finish()
                    // An enter animation of 0 means none is played; only the slide-down exit runs.
                    overridePendingTransition(
                        DEFAULT_INT, // enterAnim = 0 (không cần)
                        R.anim.slide_down
                    )
                }
            }
        }
        // Log event
        AnalyticsLogger(this@PremiumActivity).logEvent("first_open_premium_pack_screen")

        // Init billing manager
        purchaseManager = PurchaseManager(this, intCallback, boolCallback)

        // Update UI from SharedPreferences
        val getPrice = applicationContext.getSharedPreferences("PREF_NAME", MODE_PRIVATE)
            ?.getString("KEY_PRICE_PREMIUM", "") ?: ""

        // State 2 counts as purchased and state 1 shows the restore links. Any other value,
        // including the default 0, keeps the buttons enabled with a price and hides restore.
        val getPurchased = applicationContext.getSharedPreferences("PREF_NAME", MODE_PRIVATE)
            ?.getInt("KEY_PURCHASED_PREMIUM", DEFAULT_INT) ?: DEFAULT_INT
        // The regex removes "%s" wrapped in ASCII or full-width parentheses, so "Buy (%s)" becomes
        // "Buy".
        if (getPurchased == 2) {
            // Already purchased: drop the "(%s)" price placeholder and disable the buttons
            val cleanText = getString(R.string.mn_premium_btn)
                .replace("[(\uff08]%s[\uff09)]".toRegex(), "")
                .trim()
            purchaseTextViews.forEach {
                it.text = cleanText
                it.isEnabled = false
            }
        } else {
            val price = applicationContext.getSharedPreferences("PREF_NAME", MODE_PRIVATE)
                ?.getString("KEY_PRICE_PREMIUM", "") ?: ""
            // When no price is cached, "Buy (%s)" is formatted as "Buy ()".
            val text = String.format(getString(R.string.mn_premium_btn), price)
            purchaseTextViews.forEach {
                it.text = text
                it.isEnabled = true
            }
        }

        // Restore links show only for state 1, so they stay hidden after purchase (state 2).
        restoreTextViews.forEach { it.setVisible(getPurchased == 1) }
        // Only the first two restore views are underlined; tvRestore keeps its plain text. The
        // span covers the whole string, from 0 to its length.
        arrayOf(binding.tvRestore1, binding.tvRestore2).forEach {
            val text = it.text.toString()
            val underlined = SpannableString(text)
            underlined.setSpan(UnderlineSpan(), 0, text.length, 0)
            it.text = underlined
        }

        // Shows the raw cached price, which is empty when none is stored.
        binding.tvPrice.text = getPrice

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this))
        purchaseTextViews.forEach {
            it.setOnClickListener(PurchaseClickListener(this))
        }
        restoreTextViews.forEach {
            it.setOnClickListener(RestoreClickListener(this, 1))
        }

    }

    override fun onViewSingleClickListener(v: View) = Unit

    /**
     * Same exit as the toolbar close button when opened from the offer.
     */
    override fun onBackPressed() {
        if (fromPremiumOffer) {
            finish()
            overridePendingTransition(
                0,
                R.anim.slide_down
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null after destroy leaves no reference to a destroyed manager.
        purchaseManager?.destroy()
        purchaseManager = null
    }

    override fun updatePurchaseTextWidths() {
        // Every purchase view is set to the full display width.
        purchaseTextViews.forEach { it.layoutParams.width = getDisplayWidth(this) }
    }

}
