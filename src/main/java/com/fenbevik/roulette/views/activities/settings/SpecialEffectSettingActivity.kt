package com.fenbevik.roulette.views.activities.settings

import app.adapters.SpecialEffectAdapter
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
import analytics.ShiftType
import contracts.StartActivityContract
import app.ui.binding.PagedListBinding
import finder.ViewFinder
import handlers.ResultCallback
import json.GsonHelper
import app.roulette.data.SettingRouletteEntity
import ui.ViewUtils
import roulette.viewmodel.MainViewModel

class SpecialEffectSettingActivity : BaseActivity() {
    lateinit var binding: PagedListBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var adapter: SpecialEffectAdapter? = null
    /**
     * Created once per activity instance and attached to the list in onCreate.
     */
    val layoutManager = LinearLayoutManager(this)
    val items: ArrayList<ShiftType> = ArrayList()
    var selectedPosition = -1

    /**
     * True when the default setting value was requested
     */
    var useDefaultSetting = false

    /**
     * Setting object passed in as JSON
     */
    var currentSetting: SettingRouletteEntity? = null
    var hasSoundPermission = false
    var settingsViewModel: MainViewModel? = null
    var soundPlayer: RouletteSoundHelper? = null

    /**
     * Observe for any result from child activity
     */
    val resultLauncher =
        registerForActivityResult(
            StartActivityContract(),
            ResultCallback(this)
        )

    /** View Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558445, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If the list view is missing, this fails at once and names the resource, rather than
        // failing later in the binding.
        val listView = ViewFinder.findChildView(2131362439, view) as RecyclerView?
            ?: throw missingView(2131362439)
        if ((ViewFinder.findChildView(2131362589, view) as ToolbarSettingCustom?) == null) {
            throw missingView(2131362589)
        }
        val root = view as LinearLayout
        binding = PagedListBinding(root, listView)
        setContentView(root)

        settingsViewModel = MainViewModel(application, lifecycle = lifecycle)
        with(intent) {
            // This is true only for this exact string value. A missing extra leaves the flag
            // false.
            useDefaultSetting = (getStringExtra("KEY_SPECIAL_EFFECTS_EXTRA")
                    == "DEFAULT_SETTING_VALUE_EXTRA")
            // A missing extra leaves currentSetting null, and the adapter receives null.
            currentSetting = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")?.let {
                GsonHelper().fromJson(
                    SettingRouletteEntity::class.java,
                    it
                )
            }
        }
        hasSoundPermission = AppExtensions.isPremiumUser(this)
        soundPlayer = RouletteSoundHelper(this)
        soundPlayer?.also { lifecycle.addObserver(it) }
        // Apply Window Insets
        ViewUtils.applyInsets(binding.container, 0, 0, 487)
        ViewUtils.applyInsets(binding.listView, 0, null, 497)

        // init adapter
        adapter =
            SpecialEffectAdapter(
                this,
                this,
                useDefaultSetting,
                currentSetting
            )

        // With the item animator removed, a full refresh redraws rows without change animations.
        with(binding.listView) {
            adapter = this@SpecialEffectSettingActivity.adapter
            layoutManager = this@SpecialEffectSettingActivity.layoutManager
            itemAnimator = null
        }

        // There is one row per ShiftType, in declaration order. Adding an enum constant adds a row
        // here.
        ShiftType.values().forEach { items.add(it) }

        // set up views data
        with(adapter) {
            // The list is fully built before it is assigned, so one full refresh covers every row.
            this?.let {
                it.premiumUnlocked = AppExtensions.isPremiumUser(it.context)
                it.items = items
                it.notifyDataSetChanged()
            }
        }

        lazyDelegate.logScreenView(AnalyticsScreen.settings_effect)
    }

    /**
     * Stops any preview sound when the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        /** Stop player */
        soundPlayer?.player?.stop()
    }

    /** Click Listener Overrides */
    override fun onViewSingleClickListener(v: View?) {
    }
}
