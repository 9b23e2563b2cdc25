/*
 * Applies one sound choice on the settings activity. It plays the item's sound, takes the item's
 * index as the selection, shows a snackbar if the sound is premium-only and the user lacks
 * premium, and logs the selection. When the chosen DecisionSound is free or the user has premium,
 * the index goes into the result intent. It is then saved either as the stored default or into the
 * current setting through the view model. All state lives on owner.activity, and position indexes
 * the activity's items list.
 */
package app.adapters

import com.fenbevik.roulette.common.DecisionSound
import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import analytics.AnalyticsEvent
import analytics.PreferenceStore
import analytics.AppExtensions
import app.callbacks3.SoundDecisionPremiumLauncher
import com.moloco.sdk.internal.publisher.DefaultDecisionSoundOrDismissAction

class SoundDecisionApplyRunnable(
    private val owner: SoundDecisionAdapter,
    private val position: Int
) : Runnable {

    override fun run() {
        owner.activity.apply {
            val item = items[position]

            item.soundId?.let { soundPlayer?.startSound(it, false) }

            // selectedPosition takes the item's index, which is used below as a DecisionSound ordinal.
            // A null index keeps the previous selection.
            item.index?.let { selectedPosition = it }

            // Locked only when the item is premium and the user is not. This flag drives the
            // snackbar and both analytics events.
            val isPremiumItem = item.premium == true
            val isLocked = isPremiumItem && !isPremium

            val name = item.labelRes?.let { getString(it) }

            if (isLocked) {
                // The cast throws if the root view is not a LinearLayout.
                val root = binding.root as LinearLayout
                snackbar = AppExtensions.showActionSnackbar(
                    this,
                    root,
                    SoundDecisionPremiumLauncher(this, name),
                    DefaultDecisionSoundOrDismissAction(this, 3)
                )
            }

            // Logged on every run, locked or not.
            lazyDelegate.logEvent(
                AnalyticsEvent.setting_selected,
                Bundle().apply {
                    putString("item_type", "sound")
                    putString("item_name", name)
                    putBoolean("is_locked", isLocked)
                }
            )

            if (isLocked) {
                lazyDelegate.logEvent(
                    AnalyticsEvent.premium_banner_shown,
                    Bundle().apply {
                        putString("item_type", "sound")
                        putString("item_name", name)
                    }
                )
            }

            if (useDefaultSetting) {
                // The check uses the DecisionSound config rather than item.premium, and a null
                // config.premium counts as premium. When the check fails, no result is set and
                // nothing is saved, although selectedPosition has already changed.
                if (isPremium || DecisionSound.values()[selectedPosition].config.premium == false) {
                    intent.putExtra(
                        "DEFAULT_SETTING_VALUE_EXTRA",
                        "KEY_DECISION_SOUND_EXTRA"
                    )
                    intent.putExtra(
                        "KEY_DECISION_SOUND_EXTRA",
                        selectedPosition
                    )
                    setResult(Activity.RESULT_OK, intent)

                    // SoundDecisionAdapter reads this key for its first selection.
                    PreferenceStore.get(this)
                        .putValue(selectedPosition, "KEY_DECISION_SOUND_DEFAULT")
                }
            } else {
                if (isPremium || DecisionSound.values()[selectedPosition].config.premium == false) {
                    intent.putExtra(
                        "CURRENT_SETTING_VALUE_EXTRA",
                        "KEY_DECISION_SOUND_EXTRA"
                    )
                    intent.putExtra(
                        "KEY_DECISION_SOUND_EXTRA",
                        selectedPosition
                    )
                    setResult(Activity.RESULT_OK, intent)

                    // With no current setting, the result is still set but nothing is saved.
                    currentSetting?.let {
                        it.decisionSoundIdx = selectedPosition
                        settingsViewModel?.updateSettingRoulette(it)
                    }
                }
            }
        }
    }
}
