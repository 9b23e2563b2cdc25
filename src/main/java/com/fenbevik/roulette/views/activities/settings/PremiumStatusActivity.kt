/*
 * Shows the user's premium state on a settings screen and connects its rows to purchase actions.
 * onCreate inflates the layout, checks each required child view in turn and builds the binding. It
 * then creates a PurchaseManager whose callbacks, like the purchaseLauncher result, all lead into
 * updatePremiumStatus. That method reads the stored purchase type and plan from PreferenceStore
 * and rewrites the type column label and the restore row's enabled state, so it must run only
 * after binding is assigned. Row clicks go to the PurchaseManager, or, for the purchase row, to a
 * PremiumStatusLauncher guarded by isFastClick.
 */
package com.fenbevik.roulette.views.activities.settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import app.ui.binding.PremiumStatusBinding
import analytics.PreferenceStore
import analytics.PurchaseManager
import app.callbacks.PremiumStatusLauncher
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import ui.ViewUtils

class PremiumStatusActivity : BaseActivity() {
    companion object {
        private const val INITIAL_STATE = 0
    }

    private lateinit var binding: PremiumStatusBinding

    private var billingManager: PurchaseManager? = null

    /**
     * Whatever result the launched activity returns, the screen re-reads the stored purchase
     * state, so a change made there shows on return.
     */
    @JvmField val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updatePremiumStatus()
    }

    /**
     * Both PurchaseManager callbacks call this, so either one refreshes the labels from
     * PreferenceStore.
     */
    private val onPurchaseUpdated: () -> Unit = {
        updatePremiumStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_premium_status, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.scrollPremiumStatus
        // Each nested check sets missingId before its lookup, so the throw at the end names the
        // first view that was not found; for example, if viewRestore is absent, missingId is
        // R.id.viewRestore when the chain stops.
        if ((ViewBindings.findChildViewById<View>(view, R.id.scrollPremiumStatus) as ScrollView?) != null) {
            missingId = R.id.toolbar_setting
            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar_setting) as ToolbarSettingCustom?) != null) {
                missingId = R.id.viewPremiumType
                val typeColumn = ViewBindings.findChildViewById<View>(view, R.id.viewPremiumType) as SettingItemColumn?
                if (typeColumn != null) {
                    missingId = R.id.viewPurchase
                    val premiumColumn = ViewBindings.findChildViewById<View>(view, R.id.viewPurchase) as SettingItemColumn?
                    if (premiumColumn != null) {
                        missingId = R.id.viewRestore
                        val switchColumn = ViewBindings.findChildViewById<View>(view, R.id.viewRestore) as SettingItemColumn?
                        if (switchColumn != null) {
                            missingId = R.id.viewSubscription
                            val manageColumn = ViewBindings.findChildViewById<View>(view, R.id.viewSubscription) as SettingItemColumn?
                            if (manageColumn != null) {
                                val root = view as ConstraintLayout
                                binding = PremiumStatusBinding(root, typeColumn, premiumColumn, switchColumn, manageColumn)
                                setContentView(root)

                                // Created only after binding is set, because its callbacks call
                                // updatePremiumStatus, which reads binding.
                                billingManager = PurchaseManager(this, { onPurchaseUpdated() }, { onPurchaseUpdated() })
                                // Shows the stored state at once, without waiting for the store.
                                updatePremiumStatus()
                                // The store is asked what the user owns; its answer refreshes the
                                // type column through onPurchaseUpdated.
                                billingManager?.handleAction("CHECK_PURCHASED")

                                ViewUtils.applyInsets(binding.root, 0, 0)

                                binding.premiumColumn.setOnItemClickListener {
                                    // A second tap on the purchase row within 500 ms is ignored,
                                    // so one double tap does not invoke the launcher twice.
                                    if (!isFastClick(binding.premiumColumn.id)) PremiumStatusLauncher(this, 1).invoke()
                                }
                                binding.switchColumn.setOnItemClickListener { billingManager?.handleAction("RESTORE_PURCHASE") }
                                binding.manageColumn.setOnItemClickListener { billingManager?.manageSubscription(this) }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(v: View?) {

    }

    private var lastClickId = View.NO_ID

    /**
     * A tap on the same view within 500 ms of the previous tap is too fast. Every tap restarts the
     * window.
     */
    private fun isFastClick(id: Int): Boolean {
        val now = System.currentTimeMillis()
        val fast = id == lastClickId && now - lastClickTime < 500
        lastClickId = id
        lastClickTime = now
        return fast
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the manager turns the safe-call click handlers into no-ops after the screen is
        // destroyed.
        billingManager = null
    }

    private fun updatePremiumStatus() {
        val pStore = PreferenceStore.Factory.getInstance(this)
        val purchaseType = pStore.purchaseType
        val currentPlan = pStore.prefs?.getString("KEY_PREMIUM_TYPE", "NOT_PURCHASED") ?: "NOT_PURCHASED"
        val typeColumn = binding.typeColumn
        // The label depends on both values. purchaseType 2 with plan "INAPP" gives the lifetime
        // text, and purchaseType 2 with "SUBSCRIPTION" picks a label by the saved subscription
        // plan. Anything else, such as purchaseType 1 or a missing KEY_PREMIUM_TYPE read as
        // "NOT_PURCHASED", shows not yet purchased.
        when {
            purchaseType == 2 && currentPlan == "INAPP" -> {
                typeColumn.setValue(getString(R.string.premium_type_lifetime))
            }
            purchaseType == 2 && currentPlan == "SUBSCRIPTION" -> {
                val savedPlan = PreferenceStore.Factory.getInstance(this).prefs?.getString("KEY_SUBSCRIPTION_PLAN", "")?:""
                // An empty or unknown plan, for example when KEY_SUBSCRIPTION_PLAN was never
                // saved, falls through to the generic subscription text.
                when (savedPlan) {
                    "ANNUAL" -> {
                        typeColumn.setValue(getString(R.string.settings_list_subscription_1))
                    }
                    "MONTHLY" -> {
                        typeColumn.setValue(getString(R.string.settings_list_subscription_2))
                    }
                    else -> {
                        typeColumn.setValue(getString(R.string.settings_list_subscription_0))
                    }
                }
            }
            else -> {
                typeColumn.setValue(getString(R.string.settings_list_item_not_yet_purchased))
            }
        }
        // Switch と Restore の表示を切り替える
        binding.switchColumn.setEnable(PreferenceStore.Factory.getInstance(this).purchaseType == 1)
    }
}
