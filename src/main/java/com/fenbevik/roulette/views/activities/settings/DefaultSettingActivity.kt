package com.fenbevik.roulette.views.activities.settings

import handlers.SpeedItemListener
import handlers.SpecialEffectsClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import clicks.SettingClickListener
import app.callbacks3.SettingResultHandler
import app.ui.binding.ExtendedSettingsBinding
import analytics.AppExtensions
import analytics.EffectFrequency
import analytics.PreferenceStore
import analytics.ShiftType
import analytics.SpinDuration
import analytics.SpinMode
import analytics.BackgroundMusicOption
import bindings.ViewFinder
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.internal.publisher.L_2
import com.moloco.sdk.internal.publisher.N_2
import contracts.StartActivityContract
import results.ResultLauncher
import swipes.SelectionCallback
import callbacks.ItemClickListener
import utils.ViewUtils

/**
 * Shows the stored default for each roulette setting, each column opening its own editor or
 * toggling a switch.
 */
@Suppress("UNUSED_PARAMETER", "NAME_SHADOWING")
class DefaultSettingActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ExtendedSettingsBinding
    val launcher =
        registerForResult(StartActivityContract(), SettingResultHandler(this, 0)) as ResultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558433, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = 2131361977
        // missingId is moved on before every lookup, so the exception names the first absent view
        // in this order.
        val backgroundMusicColumn = ViewFinder.findChildView(2131361977, view) as SettingItemColumn?
        if (backgroundMusicColumn != null) {
            missingId = 2131361988
            val decisionSoundColumn = ViewFinder.findChildView(2131361988, view) as SettingItemColumn?
            if (decisionSoundColumn != null) {
                missingId = 2131361995
                val raffleSpeedColumn = ViewFinder.findChildView(2131361995, view) as SettingItemColumn?
                if (raffleSpeedColumn != null) {
                    missingId = 2131361996
                    val removeOnceChosenColumn = ViewFinder.findChildView(2131361996, view) as SettingItemColumn?
                    if (removeOnceChosenColumn != null) {
                        missingId = 2131361997
                        val effectFrequencyColumn = ViewFinder.findChildView(2131361997, view) as SettingItemColumn?
                        if (effectFrequencyColumn != null) {
                            missingId = 2131362002
                            val specialEffectsColumn =
                                ViewFinder.findChildView(2131362002, view) as SettingItemColumn?
                            if (specialEffectsColumn != null) {
                                missingId = 2131362003
                                val tapToStopColumn = ViewFinder.findChildView(2131362003, view) as SettingItemColumn?
                                if (tapToStopColumn != null) {
                                    missingId = 2131362029
                                    val innerLayout = ViewFinder.findChildView(2131362029, view) as ConstraintLayout?
                                    if (innerLayout != null) {
                                        missingId = 2131362589
                                        // The toolbar is only checked for presence and is not
                                        // passed to the binding.
                                        if (ViewFinder.findChildView(2131362589, view) as ToolbarSettingCustom? != null) {
                                            missingId = 2131362606
                                            val descriptionText = ViewFinder.findChildView(2131362606, view) as TextView?
                                            if (descriptionText != null) {
                                                missingId = 2131362672
                                                val divider: View? = ViewFinder.findChildView(2131362672, view)
                                                if (divider != null) {
                                                    // The layout root must be a ConstraintLayout; any
                                                    // other root makes this cast throw
                                                    // ClassCastException.
                                                    val rootLayout = view as ConstraintLayout
                                                    // Argument order fixes which view becomes
                                                    // firstColumn through seventhColumn; every call
                                                    // below goes by those names, for example firstColumn
                                                    // is background music and secondColumn is decision
                                                    // sound.
                                                    binding =
                                                        ExtendedSettingsBinding(
                                                            rootLayout,
                                                            backgroundMusicColumn,
                                                            decisionSoundColumn,
                                                            raffleSpeedColumn,
                                                            removeOnceChosenColumn,
                                                            effectFrequencyColumn,
                                                            specialEffectsColumn,
                                                            tapToStopColumn,
                                                            innerLayout,
                                                            descriptionText,
                                                            divider,
                                                        )
                                                    setContentView(rootLayout)

                                                    binding.descriptionText.text =
                                                        getString(R.string.text_description_option_default_display_setting)

                                                    // Preferences store the enum ordinal, so reordering
                                                    // SpinMode changes what a saved value means. SFX1 is
                                                    // used when the key is absent or preferences are
                                                    // null; a stored number outside the enum's range
                                                    // throws ArrayIndexOutOfBoundsException.
                                                    val decisionSound =
                                                        SpinMode.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_DECISION_SOUND_DEFAULT",
                                                                SpinMode.SFX1.ordinal,
                                                            )
                                                                ?: SpinMode.SFX1.ordinal,
                                                            ]
                                                    // stringRes can be null, and then the column keeps
                                                    // whatever text it already had.
                                                    decisionSound.event.stringRes?.run {
                                                        binding.secondColumn.setValue(getString(this))
                                                    }

                                                    // Same ordinal rule as above, falling back to
                                                    // DrumRoll1.
                                                    val backgroundMusic =
                                                        BackgroundMusicOption.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_BACKGROUND_MUSIC_DEFAULT",
                                                                BackgroundMusicOption.DrumRoll1.ordinal,
                                                            )
                                                                ?: BackgroundMusicOption.DrumRoll1.ordinal,
                                                            ]
                                                    backgroundMusic.event.stringRes?.run {
                                                        binding.firstColumn.setValue(getString(this))
                                                    }

                                                    // The fallback 3 is an index into
                                                    // SpinDuration.values(), so SpinDuration needs at
                                                    // least four constants for the default to resolve.
                                                    val rafflePace =
                                                        SpinDuration.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_RAFFLE_SPEED_DEFAULT",
                                                                3,
                                                            )
                                                                ?: 3,
                                                            ]
                                                    // SpinDuration's stringRes is used without a null
                                                    // check, unlike the event-based enums.
                                                    binding.thirdColumn.setValue(getString(rafflePace.stringRes))

                                                    // Same ordinal rule, falling back to Shift1Before.
                                                    val specialEffects =
                                                        ShiftType.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_SPECIAL_EFFECTS_DEFAULT",
                                                                ShiftType.Shift1Before.ordinal,
                                                            )
                                                                ?: ShiftType.Shift1Before.ordinal,
                                                            ]
                                                    specialEffects.event.stringRes?.run {
                                                        binding.sixthColumn.setValue(getString(this))
                                                    }

                                                    // The fallback 0 picks the first EffectFrequency
                                                    // constant.
                                                    val effectFrequency =
                                                        EffectFrequency.values()[
                                                            PreferenceStore.getInstance(this).preferences?.getInt(
                                                                "KEY_EFFECT_FREQUENCY_DEFAULT",
                                                                0,
                                                            )
                                                                ?: 0,
                                                            ]
                                                    binding.fifthColumn.setValue(getString(effectFrequency.stringRes))

                                                    // Stays false when the key is absent or preferences
                                                    // are null.
                                                    val removeOnceChosen =
                                                        PreferenceStore.getInstance(this).preferences?.getBoolean(
                                                            "KEY_REMOVE_ONCE_CHOSEN_DEFAULT",
                                                            false,
                                                        ) ?: false

                                                    binding.fourthColumn.setSwitchChecked(removeOnceChosen)

                                                    val tabToStop =
                                                        PreferenceStore.getInstance(this).preferences?.getBoolean(
                                                            "KEY_TAP_TO_STOP_DEFAULT",
                                                            false,
                                                        ) ?: false
                                                    binding.seventhColumn.setSwitchChecked(tabToStop)

                                                    // Recolors the columns from the current theme;
                                                    // children that are not SettingItemColumn are
                                                    // skipped by the safe cast.
                                                    val childCount = binding.innerLayout.childCount
                                                    for (index in 0..childCount) {
                                                        (binding.innerLayout.getChildAt(index) as? SettingItemColumn)?.run {
                                                            setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.myBackground, this@DefaultSettingActivity))
                                                            setTextValueColor(AppExtensions.resolveThemeAttribute(R.attr.myOnBackground, this@DefaultSettingActivity))
                                                        }
                                                    }

                                                    binding.rootLayout.run {
                                                        ViewUtils.applyInsets(this, 0, 0, 487)
                                                    }

                                                    // getDimension returns pixels as a float and toInt
                                                    // truncates, for example 25dp at density 2.75 gives
                                                    // 68.75, so 68 px.
                                                    val padding = resources.getDimension(R.dimen.dp_25).toInt()
                                                    binding.innerLayout.run {
                                                        ViewUtils.applyInsets(this, 0, padding, 417)
                                                    }

                                                    // Each column gets its own handler, each built with
                                                    // this activity and an int argument.
                                                    binding.firstColumn.run {
                                                        setOnItemClickListener(
                                                            SettingClickListener(
                                                                this@DefaultSettingActivity,
                                                                1,
                                                            ),
                                                        )
                                                    }
                                                    binding.secondColumn.run {
                                                        setOnItemClickListener(
                                                            L_2(
                                                                this@DefaultSettingActivity,
                                                                2,
                                                            ),
                                                        )
                                                    }

                                                    binding.thirdColumn.run {
                                                        setOnItemClickListener(
                                                            SpeedItemListener(
                                                                this@DefaultSettingActivity,
                                                                4,
                                                            ),
                                                        )
                                                    }

                                                    binding.sixthColumn.run {
                                                        setOnItemClickListener(
                                                            SpecialEffectsClickListener(
                                                                this@DefaultSettingActivity,
                                                                5,
                                                            ),
                                                        )
                                                    }

                                                    binding.fifthColumn.run {
                                                        setOnItemClickListener(ItemClickListener(this@DefaultSettingActivity, 5))
                                                    }

                                                    // The two switch columns, fourthColumn and
                                                    // seventhColumn, take a swipe callback instead of an
                                                    // item click listener.
                                                    binding.fourthColumn.run {
                                                        setSwipeCallback(SelectionCallback(this@DefaultSettingActivity, 3))
                                                    }

                                                    binding.seventhColumn.run {
                                                        setSwipeCallback(N_2(this@DefaultSettingActivity, 2))
                                                    }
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
        // Reached only when one of the lookups above returned null; the message names the resource
        // recorded in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
