/*
 * Shows the stored default for each roulette setting and lets the user change those defaults.
 * onCreate checks every required view, binds the layout, then reads each default from
 * PreferenceStore: list settings come back as enum ordinals mapped through values(), and the two
 * switch settings come back as booleans. Each value is written into its SettingItemColumn, the
 * columns are recolored from theme attributes, and each column gets a click listener or swipe
 * callback built from this activity and a number. openDefaultList starts a list screen flagged as
 * a default edit, and launcher hands its result to SettingResultHandler.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.common.SpecialEffect
import handlers.SpeedItemListener
import handlers.SpecialEffectsClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import clicks.SettingClickListener
import app.callbacks3.SettingResultHandler
import com.fenbevik.roulette.databinding.ActivityDefaultSettingBinding
import analytics.AppExtensions
import analytics.PreferenceStore
import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.internal.publisher.DefaultDecisionSoundOrDismissAction
import com.moloco.sdk.internal.publisher.TapToStopDefaultSwitch
import androidx.activity.result.contract.ActivityResultContracts
import swipes.SelectionCallback
import callbacks.ItemClickListener
import ui.ViewUtils

@Suppress("UNUSED_PARAMETER", "NAME_SHADOWING")
class DefaultSettingActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityDefaultSettingBinding
    /**
     * Created during construction because registerForActivityResult must run before the activity
     * is STARTED. openDefaultList launches through it, and SettingResultHandler is constructed
     * with this activity and 0.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingResultHandler(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the content view only after every lookup
        // below succeeds.
        val view = layoutInflater.inflate(R.layout.activity_default_setting, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.cl_BGM
        val backgroundMusicColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_BGM) as SettingItemColumn?
        if (backgroundMusicColumn != null) {
            // Each nested check sets missingId before its lookup. For example, if cl_BGM and
            // cl_decision_sound exist but cl_raffle_speed does not, the chain stops and the
            // exception names cl_raffle_speed. All eleven views must be found to reach the
            // binding.
            missingId = R.id.cl_decision_sound
            val decisionSoundColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_decision_sound) as SettingItemColumn?
            if (decisionSoundColumn != null) {
                missingId = R.id.cl_raffle_speed
                val raffleSpeedColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_raffle_speed) as SettingItemColumn?
                if (raffleSpeedColumn != null) {
                    missingId = R.id.cl_remove_once_chosen
                    val removeOnceChosenColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_remove_once_chosen) as SettingItemColumn?
                    if (removeOnceChosenColumn != null) {
                        missingId = R.id.cl_s_e_frequency
                        val effectFrequencyColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_s_e_frequency) as SettingItemColumn?
                        if (effectFrequencyColumn != null) {
                            missingId = R.id.cl_special_effects
                            val specialEffectsColumn =
                                ViewBindings.findChildViewById<View>(view, R.id.cl_special_effects) as SettingItemColumn?
                            if (specialEffectsColumn != null) {
                                missingId = R.id.cl_tap_to_stop
                                val tapToStopColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_tap_to_stop) as SettingItemColumn?
                                if (tapToStopColumn != null) {
                                    missingId = R.id.ctDefaultSetting
                                    val innerLayout = ViewBindings.findChildViewById<View>(view, R.id.ctDefaultSetting) as ConstraintLayout?
                                    if (innerLayout != null) {
                                        missingId = R.id.toolbar
                                        if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom? != null) {
                                            missingId = R.id.tvAllSettingDef
                                            val descriptionText = ViewBindings.findChildViewById<View>(view, R.id.tvAllSettingDef) as TextView?
                                            if (descriptionText != null) {
                                                missingId = R.id.vTopSpace
                                                val divider: View? = ViewBindings.findChildViewById<View>(view, R.id.vTopSpace)
                                                if (divider != null) {
                                                    // Assumes the inflated root is a ConstraintLayout;
                                                    // any other root throws ClassCastException.
                                                    val rootLayout = view as ConstraintLayout
                                                    // Each column is bound by its id, for example
                                                    // clBGM is background music and clDecisionSound is
                                                    // decision sound.
                                                    binding =
                                                        ActivityDefaultSettingBinding.bind(
                                                            rootLayout,
                                                        )
                                                    setContentView(rootLayout)

                                                    // Set in code, so it overrides whatever text the
                                                    // layout gives this view.
                                                    binding.tvAllSettingDef.text =
                                                        getString(R.string.text_description_option_default_display_setting)

                                                    // Preferences store the enum ordinal, so reordering
                                                    // DecisionSound changes what a saved value means. SFX1 is
                                                    // used when the key is absent or preferences are
                                                    // null; a stored number outside the enum's range
                                                    // throws ArrayIndexOutOfBoundsException.
                                                    val decisionSound =
                                                        DecisionSound.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_DECISION_SOUND_DEFAULT",
                                                                DecisionSound.SFX1.ordinal,
                                                            )
                                                                ?: DecisionSound.SFX1.ordinal,
                                                            ]
                                                    // stringRes may be null; setValue is then skipped
                                                    // and the column keeps its text from the layout.
                                                    decisionSound.event.stringRes?.run {
                                                        binding.clDecisionSound.setValue(getString(this))
                                                    }

                                                    // Uses the same ordinal scheme as the decision
                                                    // sound, with DrumRoll1 as the fallback; for
                                                    // example, a stored 2 selects the third
                                                    // BackgroundMusic constant.
                                                    val backgroundMusic =
                                                        BackgroundMusic.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_BACKGROUND_MUSIC_DEFAULT",
                                                                BackgroundMusic.DrumRoll1.ordinal,
                                                            )
                                                                ?: BackgroundMusic.DrumRoll1.ordinal,
                                                            ]
                                                    backgroundMusic.event.stringRes?.run {
                                                        binding.clBGM.setValue(getString(this))
                                                    }

                                                    // The fallback 3 is an index into
                                                    // RaffleSpeed.values(), so RaffleSpeed needs at
                                                    // least four constants for the default to resolve.
                                                    val rafflePace =
                                                        RaffleSpeed.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_RAFFLE_SPEED_DEFAULT",
                                                                3,
                                                            )
                                                                ?: 3,
                                                            ]
                                                    // RaffleSpeed's stringRes is used without a null
                                                    // check, unlike the event-based enums.
                                                    binding.clRaffleSpeed.setValue(getString(rafflePace.stringRes))

                                                    // The fallback is Shift1Before; a stored ordinal
                                                    // past the last SpecialEffect constant throws
                                                    // ArrayIndexOutOfBoundsException, as it does for the
                                                    // other enums.
                                                    val specialEffects =
                                                        SpecialEffect.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_SPECIAL_EFFECTS_DEFAULT",
                                                                SpecialEffect.Shift1Before.ordinal,
                                                            )
                                                                ?: SpecialEffect.Shift1Before.ordinal,
                                                            ]
                                                    specialEffects.event.stringRes?.run {
                                                        binding.clSpecialEffects.setValue(getString(this))
                                                    }

                                                    // The fallback 0 picks the first EffectPercentageFrequency
                                                    // constant.
                                                    val effectFrequency =
                                                        EffectPercentageFrequency.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_EFFECT_FREQUENCY_DEFAULT",
                                                                0,
                                                            )
                                                                ?: 0,
                                                            ]
                                                    // As with RaffleSpeed, getString takes stringRes
                                                    // directly, so every EffectPercentageFrequency
                                                    // constant needs a resource id.
                                                    binding.clSEFrequency.setValue(getString(effectFrequency.stringRes))

                                                    // An absent key and a null preferences object both
                                                    // give false, so the switch starts unchecked until a
                                                    // value is saved.
                                                    val removeOnceChosen =
                                                        PreferenceStore.getInstance(this).preferences?.getBoolean(
                                                            "KEY_REMOVE_ONCE_CHOSEN_DEFAULT",
                                                            false,
                                                        ) ?: false

                                                    // These switch columns get only a checked state; no
                                                    // setValue text is written for them.
                                                    binding.clRemoveOnceChosen.setSwitchChecked(removeOnceChosen)

                                                    // Follows the same false fallback as
                                                    // removeOnceChosen, under its own key.
                                                    val tabToStop =
                                                        PreferenceStore.getInstance(this).preferences?.getBoolean(
                                                            "KEY_TAP_TO_STOP_DEFAULT",
                                                            false,
                                                        ) ?: false
                                                    binding.clTapToStop.setSwitchChecked(tabToStop)

                                                    // The range includes childCount itself, where
                                                    // ViewGroup.getChildAt returns null and the safe
                                                    // cast skips it; children that are not
                                                    // SettingItemColumn are also skipped.
                                                    val childCount = binding.ctDefaultSetting.childCount
                                                    for (index in 0..childCount) {
                                                        (binding.ctDefaultSetting.getChildAt(index) as? SettingItemColumn)?.run {
                                                            // Colors are resolved from theme attributes for each
                                                            // column, so the rows follow the active theme rather
                                                            // than fixed colors.
                                                            setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.myBackground, this@DefaultSettingActivity))
                                                            setTextValueColor(AppExtensions.resolveThemeAttribute(R.attr.myOnBackground, this@DefaultSettingActivity))
                                                        }
                                                    }

                                                    binding.root.run {
                                                        ViewUtils.applyInsets(this, 0, 0)
                                                    }

                                                    // getDimension returns pixels, and toInt truncates.
                                                    // For example, 25dp at density 2.0 gives 50, and at
                                                    // density 2.625 gives 65.625, which becomes 65.
                                                    val padding = resources.getDimension(R.dimen.dp_25).toInt()
                                                    binding.ctDefaultSetting.run {
                                                        ViewUtils.applyInsets(this, 0, padding)
                                                    }

                                                    // The numbers passed with the listeners are 1 for
                                                    // background music, 2 for decision sound, 4 for
                                                    // raffle speed, and 5 for both special effects and
                                                    // effect frequency; the swipe callbacks pass 3 and
                                                    // 2. Each listener receives its number as given, so
                                                    // changing one changes what that listener gets.
                                                    binding.clBGM.run {
                                                        setOnItemClickListener(
                                                            SettingClickListener(
                                                                this@DefaultSettingActivity,
                                                                1,
                                                            ),
                                                        )
                                                    }
                                                    binding.clDecisionSound.run {
                                                        setOnItemClickListener(
                                                            DefaultDecisionSoundOrDismissAction(
                                                                this@DefaultSettingActivity,
                                                                2,
                                                            ),
                                                        )
                                                    }

                                                    binding.clRaffleSpeed.run {
                                                        setOnItemClickListener(
                                                            SpeedItemListener(
                                                                this@DefaultSettingActivity,
                                                                4,
                                                            ),
                                                        )
                                                    }

                                                    binding.clSpecialEffects.run {
                                                        setOnItemClickListener(
                                                            SpecialEffectsClickListener(
                                                                this@DefaultSettingActivity,
                                                                5,
                                                            ),
                                                        )
                                                    }

                                                    binding.clSEFrequency.run {
                                                        setOnItemClickListener(ItemClickListener(this@DefaultSettingActivity, 5))
                                                    }

                                                    // The two switch columns, clRemoveOnceChosen and
                                                    // clTapToStop, take a swipe callback instead of an
                                                    // item click listener.
                                                    binding.clRemoveOnceChosen.run {
                                                        setSwipeCallback(SelectionCallback(this@DefaultSettingActivity, 3))
                                                    }

                                                    binding.clTapToStop.run {
                                                        setSwipeCallback(TapToStopDefaultSwitch(this@DefaultSettingActivity, 2))
                                                    }
                                                    // Returning here is what keeps the success path from
                                                    // reaching the throw below.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    /** Opens one of the setting lists for the default value: the list stores the choice as KEY_*_DEFAULT. */
    fun openDefaultList(screen: Class<*>, extraKey: String) {
        // The extra's value matches what the list screens compare against. For example,
        // openDefaultList(BackgroundMusicActivity::class.java, "KEY_BACKGROUND_MUSIC_EXTRA") makes
        // that screen's isDefaultSetting true, while any other key leaves it false. The result
        // comes back through launcher.
        launcher.launch(Intent(this, screen).putExtra(extraKey, "DEFAULT_SETTING_VALUE_EXTRA"))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
