/*
 * Lists every SpecialEffect and applies the one the user taps. onCreate reads the edit mode and
 * the JSON setting from the launch intent, wires the adapter, and fills items straight from the
 * enum, so a row's position equals its effect's ordinal. Taps arrive through
 * onSpecialEffectItemClick. It previews the effect's sound and blocks locked premium effects with
 * a snackbar that opens the paywall. Otherwise it returns the index as the activity result and
 * saves it either to preferences or to the current setting through MainViewModel.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.SpecialEffect
import com.fenbevik.roulette.R
import analytics.PreferenceStore
import analytics.getPaywallActivity
import analytics.showActionSnackbar
import android.content.Intent
import app.callbacks.DismissCallback
import com.fenbevik.roulette.views.activities.adapter.SpecialEffectAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import analytics.AnalyticsScreen
import analytics.AppExtensions
import com.fenbevik.roulette.common.RouletteSoundHelper
import androidx.activity.result.contract.ActivityResultContracts
import com.fenbevik.roulette.databinding.ActivitySpecialEffectSettingBinding
import androidx.viewbinding.ViewBindings
import handlers.ResultCallback
import com.google.gson.Gson
import app.roulette.data.SettingRouletteEntity
import ui.ViewUtils
import roulette.viewmodel.MainViewModel

/**
 * The activity is also the adapter's click listener; it is passed as the second constructor
 * argument below.
 */
class SpecialEffectSettingActivity : BaseActivity(), SpecialEffectAdapter.ISpecialEffectItemClickListener {
    lateinit var binding: ActivitySpecialEffectSettingBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var adapter: SpecialEffectAdapter? = null
    /**
     * Created together with the activity and attached to the RecyclerView in onCreate.
     */
    val layoutManager = LinearLayoutManager(this)
    /**
     * Filled once in onCreate. The click handler indexes it by adapter position, so it must match
     * the adapter's order.
     */
    val items: ArrayList<SpecialEffect> = ArrayList()
    /**
     * Set on each tap to the tapped effect's ordinal, which is then written to the result and to
     * storage.
     */
    var selectedPosition = -1

    /**
     * True when the default setting value was requested
     */
    var useDefaultSetting = false

    /**
     * Setting object passed in as JSON
     */
    var currentSetting: SettingRouletteEntity? = null
    /**
     * Read once in onCreate and used by every later tap to decide whether an effect is locked.
     */
    var isPremium = false
    var settingsViewModel: MainViewModel? = null
    var soundPlayer: RouletteSoundHelper? = null

    /**
     * Observe for any result from child activity
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(this)
        )

    /** View Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated and checked before binding, so a missing list or toolbar fails
        // with the resource name instead of failing later.
        val view = layoutInflater.inflate(R.layout.activity_special_effect_setting, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val listView = ViewBindings.findChildViewById<View>(view, R.id.rcvSpecialEffect) as RecyclerView?
            ?: throw missingView(R.id.rcvSpecialEffect)
        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?) == null) {
            throw missingView(R.id.toolbar)
        }
        val root = view as LinearLayout
        binding = ActivitySpecialEffectSettingBinding.bind(root)
        setContentView(root)

        settingsViewModel = MainViewModel(application, lifecycle = lifecycle)
        with(intent) {
            // A missing or different extra leaves this false, which selects the current-setting
            // branch when a tap is saved.
            useDefaultSetting = (getStringExtra("KEY_SPECIAL_EFFECTS_EXTRA")
                    == "DEFAULT_SETTING_VALUE_EXTRA")
            // Null when no setting was passed. Taps then still set a result but store nothing.
            currentSetting = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")?.let {
                Gson().fromJson(
                    it,
                    SettingRouletteEntity::class.java
                )
            }
        }
        isPremium = AppExtensions.isPremiumUser(this)
        soundPlayer = RouletteSoundHelper(this)
        // The helper observes this lifecycle, and onStop also stops it directly.
        soundPlayer?.also { lifecycle.addObserver(it) }
        // Apply Window Insets
        ViewUtils.applyInsets(binding.root, 0, 0)
        ViewUtils.applyInsets(binding.rcvSpecialEffect, 0, null)

        // init adapter
        adapter =
            SpecialEffectAdapter(
                this,
                this,
                useDefaultSetting,
                currentSetting
            )

        with(binding.rcvSpecialEffect) {
            adapter = this@SpecialEffectSettingActivity.adapter
            layoutManager = this@SpecialEffectSettingActivity.layoutManager
            // Disabling the animator stops rows from animating when the adapter refreshes them.
            itemAnimator = null
        }

        // There is one row per SpecialEffect, in declaration order. Adding an enum constant adds a row
        // here.
        SpecialEffect.values().forEach { items.add(it) }

        // set up views data
        with(adapter) {
            this?.let {
                // The adapter gets the list after it is filled, so setData sees every effect at
                // once.
                it.setData(items)
            }
        }

        lazyDelegate.logScreenView(AnalyticsScreen.settings_effect)
    }

    override fun onStop() {
        super.onStop()
        /** Stop player */
        soundPlayer?.stopSound()
    }

    /**
     * Applies a tapped effect: plays its sound, and stores it as the default or on the current
     * setting (returned as the result) only for a premium user or a free effect; a locked effect
     * shows the premium snackbar instead.
     */
    override fun onSpecialEffectItemClick(position: Int) {
        // Because items mirrors the enum order, tapping position 3 selects the effect whose
        // ordinal is 3.
        val item = items[position]
        // The sound plays before the lock check, so a locked effect can still be previewed.
        item.soundModel.location?.let { soundPlayer?.startSound(it, false) }
        selectedPosition = item.ordinal
        // Only an explicit true marks an effect as premium; false or null count as free.
        val isLocked = item.soundModel.isPremium == true && !isPremium
        if (isLocked) {
            // The snackbar action opens the paywall and passes the screen tag and the effect's
            // display name for analytics.
            snackbar = showActionSnackbar(binding.root, {
                val intent = Intent(this, getPaywallActivity())
                intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "locked_item")
                intent.putExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL", item.soundModel.name?.let { getString(it) })
                resultLauncher.launch(intent)
            }, DismissCallback(this, 2))
            // Returning here leaves any earlier result and stored value unchanged.
            return
        }
        if (useDefaultSetting) {
            // The launch intent is reused as the result, so it returns with its incoming extras
            // plus this marker naming which setting changed.
            intent.putExtra("DEFAULT_SETTING_VALUE_EXTRA", "KEY_SPECIAL_EFFECTS_EXTRA")
            // The same key now holds the Int index, replacing the string that onCreate read from
            // it.
            intent.putExtra("KEY_SPECIAL_EFFECTS_EXTRA", selectedPosition)
            // Called on every allowed tap, so the last tap made before leaving sets the returned
            // index.
            setResult(RESULT_OK, intent)
            // Also stored as the default, so it is kept beyond this result.
            PreferenceStore.factory.getInstance(this).putValue(selectedPosition, "KEY_SPECIAL_EFFECTS_DEFAULT")
        } else {
            intent.putExtra("CURRENT_SETTING_VALUE_EXTRA", "KEY_SPECIAL_EFFECTS_EXTRA")
            intent.putExtra("KEY_SPECIAL_EFFECTS_EXTRA", selectedPosition)
            setResult(RESULT_OK, intent)
            // Changes the parsed copy and saves it through the view model; nothing is saved when
            // no setting was passed in.
            currentSetting?.let {
                it.specialEffectsIdx = selectedPosition
                settingsViewModel?.updateSettingRoulette(it)
            }
        }
    }

    /** Click Listener Overrides */
    override fun onViewSingleClickListener(v: View?) {
    }
}
