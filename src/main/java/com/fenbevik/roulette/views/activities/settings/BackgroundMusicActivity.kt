package com.fenbevik.roulette.views.activities.settings

import layouts.ActivityLayoutBinding
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import app.adapters.BackgroundMusicAdapter
import app.callbacks3.BackgroundMusicResultHandler
import app.roulette.data.SettingRouletteEntity
import analytics.AnalyticsScreen
import analytics.AppExtensions
import analytics.BackgroundMusicOption
import com.fenbevik.roulette.common.RouletteSoundHelper
import bindings.ViewFinder
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import contracts.StartActivityContract
import events.EventState
import results.ResultLauncher
import roulette.viewmodel.MainViewModel
import json.GsonHelper
import analytics.EventType
import utils.ViewUtils

/**
 * The list offers one row per BackgroundMusicOption; sound playback is tied to this activity's
 * lifecycle and stops in onStop.
 */
@Suppress("NAME_SHADOWING")
class BackgroundMusicActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityLayoutBinding
    var viewModel: MainViewModel? = null
    var isEnabled = false
    var isDefaultSetting = false
    val manager = LinearLayoutManager(this)
    var currentSetting: SettingRouletteEntity? = null
    var adapter: BackgroundMusicAdapter? = null
    val list = ArrayList<EventState>()
    var audioHelper: RouletteSoundHelper? = null

    /**
     * -1 lies outside every option ordinal, since ordinals start at 0.
     */
    var currentPlaying = -1

    /**
     * Registered as a property initializer, so the launcher exists before onCreate runs.
     */
    val launcher =
        registerForResult(StartActivityContract(), BackgroundMusicResultHandler(this)) as ResultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558431, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = 2131362435
        val recyclerView = ViewFinder.findChildView(2131362435, view) as RecyclerView?
        if (recyclerView != null) {
            // Updated before each lookup so the exception names the first view that was not found,
            // here the toolbar.
            missingId = 2131362590
            // The toolbar is only checked for presence; it is not kept in the binding.
            if (ViewFinder.findChildView(2131362590, view) as ToolbarSettingCustom? != null) {
                val layout = view as LinearLayout
                binding = ActivityLayoutBinding(layout, recyclerView)
                setContentView(layout)

                viewModel = MainViewModel(application, lifecycle)
                // True only for this exact extra value; a missing extra gives null and leaves it
                // false.
                isDefaultSetting =
                    intent.getStringExtra("KEY_BACKGROUND_MUSIC_EXTRA") == "DEFAULT_SETTING_VALUE_EXTRA"
                isEnabled = AppExtensions.isPremiumUser(this)
                audioHelper =
                    RouletteSoundHelper(
                        this,
                    )
                // Registered so the helper follows this activity's lifecycle; the !! cannot fail
                // because the helper was assigned just above.
                lifecycle.addObserver(audioHelper!!)
                ViewUtils.applyInsets(binding.root as LinearLayout, 0, 0, 487)
                ViewUtils.applyInsets(binding.recyclerView as RecyclerView, 0, null, 497)

                // With no extra, currentSetting stays null and the adapter receives null.
                val data = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")
                currentSetting = data?.run {
                    GsonHelper().fromJson(
                        SettingRouletteEntity::class.java,
                        data,
                    )
                }

                adapter =
                    BackgroundMusicAdapter(
                        this,
                        this,
                        isDefaultSetting,
                        currentSetting,
                    )
                val listView = binding.recyclerView as RecyclerView
                listView.adapter = adapter
                // No item animations run when rows change.
                listView.itemAnimator = null
                listView.layoutManager = manager

                // Each row's hashCode is its option's ordinal, so reordering BackgroundMusicOption
                // changes which row maps to which option.
                BackgroundMusicOption.values().forEach { option ->
                    list.add(
                        EventState(
                            enabled = option.event.enabled,
                            hashCode = option.ordinal,
                            type = EventType.TypeBackgroundMusic,
                            iconRes = option.event.iconRes,
                            stringSearchId = option.event.searchMode,
                            stringRes = option.event.stringRes,
                        ),
                    )
                }

                // locked and items are set before notifyDataSetChanged so the first bind already
                // sees both.
                adapter?.run {
                    locked = AppExtensions.isPremiumUser(context)
                    items = list
                    notifyDataSetChanged()
                }

                lazyDelegate.trackScreen(AnalyticsScreen.settings_bgm)
                return
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    override fun onStop() {
        super.onStop()
        // Stops playback once the screen is no longer visible.
        audioHelper?.stopSound()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
