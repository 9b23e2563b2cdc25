/*
 * Shows the decision sounds as a list grouped under category headers and hands that list to
 * SoundDecisionAdapter. onCreate inflates and checks the layout and reads two things from the
 * launch intent: whether the default setting is being edited, and the current setting as JSON.
 * Both go to the adapter, which is attached to the RecyclerView before any rows exist. The rows
 * are then built in display order (a header, then that group's enum range through addItemsInRange,
 * and finally a favourites group of two entries) and pushed to the adapter in one step. A
 * RouletteSoundHelper follows the activity lifecycle and is stopped in onStop.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.DecisionSound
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
import com.fenbevik.roulette.common.SoundType
import androidx.activity.result.contract.ActivityResultContracts
import com.fenbevik.roulette.models.SoundModel
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.fenbevik.roulette.databinding.ActivitySoundDecisionSettingBinding
import app.roulette.data.SettingRouletteEntity
import ui.ViewUtils
import roulette.viewmodel.MainViewModel

/**
 * Screen for picking the decision sound; row building and playback setup all happen in onCreate.
 */
class SoundDecisionSettingActivity : BaseActivity() {
    lateinit var binding: ActivitySoundDecisionSettingBinding

    /** Helper functions */
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Appends one TypeDecisionSound row per enum constant whose ordinal lies between the two
         * bounds, copying the icon, sound resource, option and name from that constant's
         * soundItem.
         */
        @JvmStatic
        fun addItemsInRange(itemsList: ArrayList<SoundModel>, fromIndex: Int, toIndex: Int) {
            // The range is inclusive at both ends, so both boundary modes are added. If fromIndex
            // is greater than toIndex, nothing is added. Each index must be a valid DecisionSound
            // ordinal, or values() throws ArrayIndexOutOfBoundsException. For example, 2..4 adds
            // three rows.
            for (i in fromIndex..toIndex) {
                // The enum ordinal also becomes the row's id, so a sound row's id always equals
                // its position in DecisionSound.
                val spinMode = DecisionSound.values()[i]
                // Rows are appended after whatever the list already holds, so callers add a
                // group's header first and then call this to put the sounds beneath it.
                itemsList.add(
                    SoundModel(
                        spinMode.soundItem.icon,
                        spinMode.ordinal,
                        SoundType.TypeDecisionSound,
                        spinMode.soundItem.soundResId,
                        spinMode.soundItem.soundOption,
                        spinMode.soundItem.stringResId,
                        spinMode.soundItem.stringResName
                    )
                )
            }
        }
    }

    /**
     * Nullable only until onCreate assigns it; the later data push is skipped if it is still null.
     */
    var adapter: SoundDecisionAdapter? = null
    /**
     * Holds headers and sound rows in display order, so a list position is not a sound id. With
     * the SFX header at position 0, SFX1 sits at position 1 but carries id 0.
     */
    val items: ArrayList<SoundModel> = ArrayList()
    var selectedPosition = -1

    /**
     * True when the default setting value was requested
     */
    var useDefaultSetting = false

    /**
     * Setting object passed in as JSON
     */
    var currentSetting: SettingRouletteEntity? = null
    var isPremium = false
    var settingsViewModel: MainViewModel? = null
    var soundPlayer: RouletteSoundHelper? = null

    /**
     * Observe for any result from child activity
     */
    @JvmField val premiumLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingResultHandler(this, 1)
        )

    /** View Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root is inflated without a parent, checked, then bound and set as content, so a
        // layout missing a required child fails here with an error naming that id.
        val view = layoutInflater.inflate(R.layout.activity_sound_decision_setting, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast also throws ClassCastException if the view with this id is not a RecyclerView.
        val recycler = ViewBindings.findChildViewById<View>(view, R.id.rcvSoundDecision) as RecyclerView?
            ?: throw missingView(R.id.rcvSoundDecision)
        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?) == null) {
            throw missingView(R.id.toolbar)
        }
        // The layout root must be a LinearLayout, or this cast throws before the binding is built.
        val root = view as LinearLayout
        binding = ActivitySoundDecisionSettingBinding.bind(root)
        setContentView(root)

        // Built directly rather than looked up, so every call to onCreate, including one after
        // recreation, gets a new instance tied to this lifecycle.
        settingsViewModel = MainViewModel(application, lifecycle = lifecycle)
        with(intent) {
            // True only for that exact string. A missing extra gives null and therefore false,
            // which means the current-setting mode.
            useDefaultSetting = (getStringExtra("KEY_DECISION_SOUND_EXTRA")
                    == "DEFAULT_SETTING_VALUE_EXTRA")
            // Stays null when the extra is absent. Gson throws on malformed JSON, which would end
            // onCreate here.
            currentSetting = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")?.let {
                Gson().fromJson(
                    it,
                    SettingRouletteEntity::class.java
                )
            }
        }
        // Read once at creation. The adapter's own flag below is read separately from its context.
        isPremium = AppExtensions.isPremiumUser(this)
        soundPlayer = RouletteSoundHelper(this)
        // Registering the helper lets it receive this activity's lifecycle events without extra
        // calls from here.
        soundPlayer?.also { lifecycle.addObserver(it) }
        // Apply Window Insets
        ViewUtils.applyInsets(binding.root, 0, 0)
        ViewUtils.applyInsets(binding.rcvSoundDecision, 0, null)

        // init adapter
        adapter = SoundDecisionAdapter(
            this,
            this,
            useDefaultSetting,
            currentSetting
        )
        // init layout manager
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        with(binding.rcvSoundDecision) {
            this.layoutManager = layoutManager
            // Inside this with block a bare adapter would mean the RecyclerView's own property, so
            // the qualified this is needed to reach the activity field.
            adapter = this@SoundDecisionSettingActivity.adapter
            // A null animator turns off change animations, so refreshing rows does not animate.
            itemAnimator = null
        }

        /**
         * Add group for `SFX` sound
         */
        items.add(
            SoundModel(
                soundType = SoundType.TypeDecisionSoundCategories,
                name = R.string.the_backbone_of_roulette
            )
        )
        // Covers SFX1 through SFXLast inclusive. The bounds come from the enum, so constants
        // placed between them appear in this group.
        addItemsInRange(
            items,
            DecisionSound.SFX1.ordinal,
            DecisionSound.SFXLast.ordinal
        )

        /**
         * Add group for `Funny` sound
         */
        items.add(
            SoundModel(
                soundType = SoundType.TypeDecisionSoundCategories,
                name = R.string.playful_sound_story
            )
        )
        // The bounds must stay in declaration order. If Funny1 came after FunnyLast the range
        // would be empty and only the header would show.
        addItemsInRange(
            items,
            DecisionSound.Funny1.ordinal,
            DecisionSound.FunnyLast.ordinal
        )

        /**
         * Add group for `Scary` sound
         */
        items.add(
            SoundModel(
                soundType = SoundType.TypeDecisionSoundCategories,
                name = R.string.sound_to_get_the_scare
            )
        )
        // Scary sounds go beneath the header added just above.
        addItemsInRange(
            items,
            DecisionSound.ScaryFirst.ordinal,
            DecisionSound.ScaryLast.ordinal
        )

        /**
         * Add group for `Fun` sound
         */
        items.add(
            SoundModel(
                soundType = SoundType.TypeDecisionSoundCategories,
                name = R.string.enjoy_the_party
            )
        )
        // Last enum-range group; the favourites that follow are built by hand with explicit ids
        // instead of through addItemsInRange.
        addItemsInRange(
            items,
            DecisionSound.FunFirst.ordinal,
            DecisionSound.FunLast.ordinal
        )

        /**
         * Add group for `Favorite` sound
         */
        items.add(
            SoundModel(
                soundType = SoundType.TypeDecisionSoundCategories,
                name = R.string.my_favorite_sound
            )
        )
        /** Add An additional favorite sound item */
        DecisionSound.Favorite1.soundItem.let { favItem ->
            items.add(
                SoundModel(
                    isPremium = favItem.icon,
                    index = 52,
                    soundType = SoundType.TypeDecisionSound,
                    status = favItem.soundOption,
                    name = favItem.stringResId,
                    decisionSoundType = favItem.stringResName
                )
            )
        }
        /** Add 2nd additional favorite sound item */
        DecisionSound.Favorite2.soundItem.let { additionalItem2 ->
            items.add(
                SoundModel(
                    isPremium = additionalItem2.icon,
                    index = 53,
                    soundType = SoundType.TypeDecisionSound,
                    status = additionalItem2.soundOption,
                    name = additionalItem2.stringResId,
                    decisionSoundType = additionalItem2.stringResName
                )
            )
        }

        // set up views data
        with(adapter) {
            // The scope function is kept in case adapter is null, although it was assigned earlier
            // in this method.
            this?.let {
                it.premiumUnlocked = AppExtensions.isPremiumUser(it.context)
                // The list is handed over only after every group has been appended, so the adapter
                // never sees a partly built list.
                it.sounds = items
                // Needed because the adapter was attached while empty; without it the list would
                // stay blank.
                it.notifyDataSetChanged()
            }
        }

        // log screenView
        lazyDelegate.logScreenView(AnalyticsScreen.settings_sound)
    }

    /**
     * Stops any preview still playing once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        /** Stop player */
        soundPlayer?.stopSound()
    }

    /** Click Listener Overrides */
    override fun onViewSingleClickListener(v: View?) {
    }
}
