/*
 * Shows the background music choices as a list, with one SoundModel row built from each
 * BackgroundMusic constant. onCreate checks that the list and toolbar views exist, binds the
 * layout and reads two intent extras: the default flag and a JSON-encoded SettingRouletteEntity.
 * Both go into BackgroundMusicAdapter before the rows are filled in. RouletteSoundHelper observes
 * this activity's lifecycle. Results of screens opened through premiumLauncher go to
 * BackgroundMusicResultHandler.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.SoundType
import com.fenbevik.roulette.R
import com.fenbevik.roulette.databinding.ActivityBackgroundMusicBinding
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
import com.fenbevik.roulette.common.RouletteSoundHelper
import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import androidx.activity.result.contract.ActivityResultContracts
import com.fenbevik.roulette.models.SoundModel
import roulette.viewmodel.MainViewModel
import com.google.gson.Gson
import ui.ViewUtils

/**
 * The list offers one row per BackgroundMusic; sound playback is tied to this activity's
 * lifecycle and stops in onStop.
 */
@Suppress("NAME_SHADOWING")
class BackgroundMusicActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityBackgroundMusicBinding
    var viewModel: MainViewModel? = null
    var isPremium = false
    var isDefaultSetting = false
    val manager = LinearLayoutManager(this)
    var currentSetting: SettingRouletteEntity? = null
    @JvmField internal var adapter: BackgroundMusicAdapter? = null
    val items = ArrayList<SoundModel>()
    var soundHelper: RouletteSoundHelper? = null

    var selectedIndex = -1

    /**
     * Created during construction because registerForActivityResult must run before the activity
     * reaches STARTED; registering later throws IllegalStateException.
     */
    @JvmField val premiumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BackgroundMusicResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_background_music, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.rcvBackgroundMusic
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rcvBackgroundMusic) as RecyclerView?
        if (recyclerView != null) {
            // missingId moves forward before each lookup, so the throw at the end names the first
            // view not found; with the list present but toolbar_setting absent, it reports
            // toolbar_setting.
            missingId = R.id.toolbar_setting
            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar_setting) as ToolbarSettingCustom? != null) {
                // Assumes the layout's root is a LinearLayout; any other root throws
                // ClassCastException here.
                val layout = view as LinearLayout
                binding = ActivityBackgroundMusicBinding.bind(layout)
                setContentView(layout)

                viewModel = MainViewModel(application, lifecycle)
                // True only when the extra equals DEFAULT_SETTING_VALUE_EXTRA, the value
                // DefaultSettingActivity.openDefaultList sends; an absent extra gives null and so
                // false.
                isDefaultSetting =
                    intent.getStringExtra("KEY_BACKGROUND_MUSIC_EXTRA") == "DEFAULT_SETTING_VALUE_EXTRA"
                isPremium = AppExtensions.isPremiumUser(this)
                soundHelper =
                    RouletteSoundHelper(
                        this,
                    )
                // The !! relies on the assignment just above; once registered, the helper receives
                // this activity's lifecycle events.
                lifecycle.addObserver(soundHelper!!)
                ViewUtils.applyInsets(binding.root, 0, 0)
                ViewUtils.applyInsets(binding.rcvBackgroundMusic, 0, null)

                val data = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")
                // Null when the extra is absent; malformed JSON makes Gson throw
                // JsonSyntaxException, which ends onCreate.
                currentSetting = data?.run {
                    Gson().fromJson(
                        data,
                        SettingRouletteEntity::class.java,
                    )
                }

                adapter =
                    BackgroundMusicAdapter(
                        this,
                        this,
                        isDefaultSetting,
                        currentSetting,
                    )
                val listView = binding.rcvBackgroundMusic
                listView.adapter = adapter
                listView.itemAnimator = null
                listView.layoutManager = manager

                // Each row's hashCode is its option's ordinal, so reordering BackgroundMusic
                // changes which row maps to which option.
                BackgroundMusic.values().forEach { option ->
                    items.add(
                        SoundModel(
                            isPremium = option.event.enabled,
                            index = option.ordinal,
                            soundType = SoundType.TypeBackgroundMusic,
                            location = option.event.iconRes,
                            status = option.event.searchMode,
                            name = option.event.stringRes,
                        ),
                    )
                }

                // The list is assigned after the adapter is attached to the RecyclerView, so
                // notifyDataSetChanged is needed for the rows to appear; premium state is queried
                // again here rather than read from isPremium.
                adapter?.run {
                    premiumUnlocked = AppExtensions.isPremiumUser(context)
                    items = this@BackgroundMusicActivity.items
                    notifyDataSetChanged()
                }

                lazyDelegate.trackScreen(AnalyticsScreen.settings_bgm)
                // Returning here keeps the success path from reaching the throw below.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    override fun onStop() {
        super.onStop()
        // Stops playback directly whenever the screen is no longer visible, in addition to what
        // the lifecycle observer does.
        soundHelper?.stopSound()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
