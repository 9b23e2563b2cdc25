/*
 * Applies a background-music choice after the tap delay. It plays or stops the row's sample, moves
 * the check mark and offers a premium snackbar for a locked row. It then logs analytics and, when
 * the row is allowed, returns the choice as an activity result and stores it. ItemClickListener
 * posts it on the adapter's main-thread handler 300 ms after a tap and clears pending posts on a
 * quick second tap, so only the last of rapid taps runs.
 */
package app.adapters

import com.fenbevik.roulette.common.BackgroundMusic
import analytics.AnalyticsEvent
import analytics.PreferenceStore
import analytics.showActionSnackbar
import android.app.Activity
import android.os.Bundle
import app.callbacks.DismissCallback
import app.callbacks3.BackgroundMusicPremiumLauncher

internal class ApplySelectionRunnable(
    private val adapter: BackgroundMusicAdapter,
    private val position: Int
) : Runnable {

    /**
     * Inside this block, bare names such as items, selectedIndex and isPremium resolve against the
     * activity receiver first.
     */
    override fun run() = with(adapter.activity) {

        val item = items[position]

        // 1) Play the sample
        if (item.soundId == null) {
            soundHelper?.stopSound()
        }
        item.soundId?.let {
            soundHelper?.startSound(it.toInt(), true)
        }

        // selectedIndex is taken from the model's index, not from position; a row with no index
        // leaves the previous selection in place.
        if (item.index != null) {
            // 2) Highlight selected
            selectedIndex = item.index!!.toInt()
        }

        // 3) Premium gate
        val needsPremium = item.isPremium == true && !isPremium

        val name = item.nameRes?.let { getString(it.toInt()) }
        if (needsPremium) {
            snackbar = showActionSnackbar(
                binding.root,
                BackgroundMusicPremiumLauncher(
                    this,
                    name
                ),
                DismissCallback(this, 2)
            )
        }

        // 4) Analytics
        lazyDelegate.logEvent(
            AnalyticsEvent.setting_selected,
            Bundle().apply {
                putString("item_type", "bgm")
                putString("item_name", name)
                putBoolean("is_locked", needsPremium)
            }
        )
        // A locked tap logs two events: setting_selected with is_locked true, then
        // premium_banner_shown.
        if (needsPremium) {
            lazyDelegate.logEvent(
                AnalyticsEvent.premium_banner_shown,
                Bundle().apply {
                    putString("item_type", "bgm")
                    putString("item_name", name)
                }
            )
        }

        // 5) Persist with premium check
        if (selectedIndex != -1) {
            // Both branches gate on the BackgroundMusic entry at selectedIndex rather than on
            // item.isPremium. For example, a free user whose selectedIndex points at a premium
            // entry gets no result and no saved value.
            if (isDefaultSetting) {
                // selectedIndex is used as a BackgroundMusic ordinal, so it must stay within
                // that enum's range.
                if (isPremium ||
                    BackgroundMusic.values()[selectedIndex].state.isPremium == false
                ) {
                    // The first extra names which extra carries the value:
                    // DEFAULT_SETTING_VALUE_EXTRA here, CURRENT_SETTING_VALUE_EXTRA in the other
                    // branch.
                    intent.putExtra(
                        "DEFAULT_SETTING_VALUE_EXTRA",
                        "KEY_BACKGROUND_MUSIC_EXTRA"
                    )
                    intent.putExtra(
                        "KEY_BACKGROUND_MUSIC_EXTRA",
                        selectedIndex
                    )
                    setResult(Activity.RESULT_OK, intent)
                    // Saved under the key that BackgroundMusicAdapter reads in default mode, so
                    // reopening the list ticks this row.
                    PreferenceStore.getInstance(this)
                        .putValue(selectedIndex, "KEY_BACKGROUND_MUSIC_DEFAULT")
                }
            } else {
                if (isPremium ||
                    BackgroundMusic.values()[selectedIndex].state.isPremium == false
                ) {
                    intent.putExtra(
                        "CURRENT_SETTING_VALUE_EXTRA",
                        "KEY_BACKGROUND_MUSIC_EXTRA"
                    )
                    intent.putExtra(
                        "KEY_BACKGROUND_MUSIC_EXTRA",
                        selectedIndex
                    )
                    setResult(Activity.RESULT_OK, intent)
                    // bgMusicIdx is the field the adapter reads outside default mode; with no
                    // currentSetting the result is still set, but nothing is updated.
                    currentSetting?.bgMusicIdx = selectedIndex
                    currentSetting?.let {
                        viewModel?.updateSettingRoulette(it)
                    }
                }
            }
        }
    }
}
