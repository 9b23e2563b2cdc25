package com.fenbevik.roulette.views.activities.settings

import app.adapters.SoundDecisionAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import app.callbacks3.SettingResultHandler
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import analytics.AnalyticsScreen
import analytics.AppExtensions
import com.fenbevik.roulette.common.RouletteSoundHelper
import common.SoundItemType
import analytics.SpinMode
import contracts.StartActivityContract
import entities.EventState
import finder.ViewFinder
import json.GsonHelper
import layouts.SettingBinding
import app.roulette.data.SettingRouletteEntity
import ui.ViewUtils
import roulette.viewmodel.MainViewModel

class SoundDecisionSettingActivity : BaseActivity() {
    lateinit var binding: SettingBinding

    /** Helper functions */
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun addItemsInRange(itemsList: ArrayList<EventState>, fromIndex: Int, toIndex: Int) {
            // The range is inclusive at both ends, so both boundary modes are added. If fromIndex
            // is greater than toIndex, nothing is added. Each index must be a valid SpinMode
            // ordinal, or values() throws ArrayIndexOutOfBoundsException. For example, 2..4 adds
            // three rows.
            for (i in fromIndex..toIndex) {
                // The enum ordinal also becomes the row's id, so a sound row's id always equals
                // its position in SpinMode.
                val spinMode = SpinMode.values()[i]
                itemsList.add(
                    EventState(
                        spinMode.soundItem.icon,
                        spinMode.ordinal,
                        SoundItemType.TypeDecisionSound,
                        spinMode.soundItem.soundResId,
                        spinMode.soundItem.soundOption,
                        spinMode.soundItem.stringResId,
                        spinMode.soundItem.stringResName
                    )
                )
            }
        }
    }

    var adapter: SoundDecisionAdapter? = null
    val items: ArrayList<EventState> = ArrayList()
    /**
     * Starts at -1, which is not a valid list position.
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
    var hasSoundPermission = false
    var settingsViewModel: MainViewModel? = null
    var soundPlayer: RouletteSoundHelper? = null

    /**
     * Observe for any result from child activity
     */
    val resultLauncher =
        registerForActivityResult(
            StartActivityContract(),
            SettingResultHandler(this, 1)
        )

    /** View Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558444, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If the view is absent, this fails at once with the resource name in the message. A view
        // of another type throws ClassCastException instead.
        val recycler = ViewFinder.findChildView(2131362438, view) as RecyclerView?
            ?: throw missingView(2131362438)
        // The toolbar is only checked for presence. It is not kept in the binding.
        if ((ViewFinder.findChildView(2131362589, view) as ToolbarSettingCustom?) == null) {
            throw missingView(2131362589)
        }
        // This assumes the inflated root is a LinearLayout. Any other root type throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = SettingBinding(root, recycler)
        setContentView(root)

        settingsViewModel = MainViewModel(application, lifecycle = lifecycle)
        with(intent) {
            // This is true only when the extra equals this exact string. A missing extra gives
            // false.
            useDefaultSetting = (getStringExtra("KEY_DECISION_SOUND_EXTRA")
                    == "DEFAULT_SETTING_VALUE_EXTRA")
            // A missing extra leaves currentSetting null. Otherwise the JSON string is parsed into
            // a SettingRouletteEntity.
            currentSetting = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")?.let {
                GsonHelper().fromJson(
                    SettingRouletteEntity::class.java,
                    it
                )
            }
        }
        // Premium status is read once here. Changes while the screen is open are not seen until
        // the activity is recreated.
        hasSoundPermission = AppExtensions.isPremiumUser(this)
        soundPlayer = RouletteSoundHelper(this)
        // Registering the helper as an observer ties it to this activity's lifecycle events.
        soundPlayer?.also { lifecycle.addObserver(it) }
        // Apply Window Insets
        ViewUtils.applyInsets(binding.root, 0, 0, 487)
        ViewUtils.applyInsets(binding.recycler, 0, null, 497)

        // init adapter
        adapter = SoundDecisionAdapter(
            this,
            this,
            useDefaultSetting,
            currentSetting
        )
        // init layout manager
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        // With the item animator removed, full data refreshes redraw rows without change
        // animations.
        with(binding.recycler) {
            this.layoutManager = layoutManager
            adapter = this@SoundDecisionSettingActivity.adapter
            itemAnimator = null
        }

        /**
         * Add group for `SFX` sound
         */
        items.add(
            EventState(
                type = SoundItemType.TypeDecisionSoundCategories,
                stringResId = R.string.the_backbone_of_roulette
            )
        )
        // Each group is one header row followed by its inclusive range of sound rows. The order of
        // these add calls is the display order.
        addItemsInRange(
            items,
            SpinMode.SFX1.ordinal,
            SpinMode.SFXLast.ordinal
        )

        /**
         * Add group for `Funny` sound
         */
        items.add(
            EventState(
                type = SoundItemType.TypeDecisionSoundCategories,
                stringResId = R.string.playful_sound_story
            )
        )
        addItemsInRange(
            items,
            SpinMode.Funny1.ordinal,
            SpinMode.FunnyLast.ordinal
        )

        /**
         * Add group for `Scary` sound
         */
        items.add(
            EventState(
                type = SoundItemType.TypeDecisionSoundCategories,
                stringResId = R.string.sound_to_get_the_scare
            )
        )
        addItemsInRange(
            items,
            SpinMode.ScaryFirst.ordinal,
            SpinMode.ScaryLast.ordinal
        )

        /**
         * Add group for `Fun` sound
         */
        items.add(
            EventState(
                type = SoundItemType.TypeDecisionSoundCategories,
                stringResId = R.string.enjoy_the_party
            )
        )
        addItemsInRange(
            items,
            SpinMode.FunFirst.ordinal,
            SpinMode.FunLast.ordinal
        )

        /**
         * Add group for `Favorite` sound
         */
        items.add(
            EventState(
                type = SoundItemType.TypeDecisionSoundCategories,
                stringResId = R.string.my_favorite_sound
            )
        )
        /** Add An additional favorite sound item */
        SpinMode.Favorite1.soundItem.let { favItem ->
            items.add(
                EventState(
                    icon = favItem.icon,
                    imageId = 52,
                    type = SoundItemType.TypeDecisionSound,
                    soundOption = favItem.soundOption,
                    stringResId = favItem.stringResId,
                    stringResName = favItem.stringResName
                )
            )
        }
        /** Add 2nd additional favorite sound item */
        SpinMode.Favorite2.soundItem.let { additionalItem2 ->
            items.add(
                EventState(
                    icon = additionalItem2.icon,
                    imageId = 53,
                    type = SoundItemType.TypeDecisionSound,
                    soundOption = additionalItem2.soundOption,
                    stringResId = additionalItem2.stringResId,
                    stringResName = additionalItem2.stringResName
                )
            )
        }

        // set up views data
        with(adapter) {
            // Items are handed over only after the whole list is built. A full refresh follows
            // because no per-item notifications were sent.
            this?.let {
                it.premiumUnlocked = AppExtensions.isPremiumUser(it.context)
                it.items = items
                it.notifyDataSetChanged()
            }
        }

        // log screenView
        lazyDelegate.logScreenView(AnalyticsScreen.settings_sound)
    }

    /**
     * Playback stops whenever the screen leaves the foreground, so a preview sound does not keep
     * playing.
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
