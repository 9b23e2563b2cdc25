/*
 * Checks how the background-music screen handles a premium-only track. Tapping that track leaves
 * the stored roulette setting unchanged and shows a snackbar whose premium button opens the
 * paywall. A touch on that snackbar which ends in a cancel still dismisses it. Each test stores a
 * roulette setting through SettingsTestSupport, opens the screen with that setting as an extra,
 * taps the locked row and then acts on the snackbar the activity keeps in its snackbar field.
 */
package com.fenbevik.roulette.premium

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockedItemTest {
    /**
     * Runs SettingsTestSupport.reset before each test, so each test starts from its own stored
     * roulette setting.
     */
    @Before
    fun setUp() = SettingsTestSupport.reset()

    @Test
    fun aPremiumOnlyMusicIsNotSavedAndItsSnackbarOpensThePaywall() {
        val setting = SettingsTestSupport.storeRoulette(0, BackgroundMusic.DrumRoll1.ordinal, 0, 0, 0)
        val music = SettingsTestSupport.openForRoulette(BackgroundMusicActivity::class.java, "KEY_BACKGROUND_MUSIC_EXTRA", setting)

        SettingsTestSupport.tapRow(music.binding.rcvBackgroundMusic, BackgroundMusic.Cheerful2.ordinal)
        // The stored music index still reads DrumRoll1, the value the setting was created with, so
        // the locked pick was not saved.
        assertEquals(BackgroundMusic.DrumRoll1.ordinal, SettingsTestSupport.stored(setting.id).bgMusicIdx)

        music.snackbar!!.view.findViewById<View>(R.id.btn_go_to_premium).performClick()
        // The paywall is started for a result, and its extras name the screen as locked_item and
        // carry the locked track's display name as read from its string resource.
        val paywall = shadowOf(music).nextStartedActivityForResult.intent
        assertEquals(NewPremiumActivity::class.java.name, paywall.component?.className)
        assertEquals("locked_item", paywall.getStringExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL"))
        assertEquals(music.getString(R.string.bgm_cheerful_2), paywall.getStringExtra("ANALYTIC_VALUE_INTO_PREMIUM_WALL"))
    }

    @Test
    fun aTouchOnThePremiumSnackbarThatEndsInACancelStillHidesIt() {
        val setting = SettingsTestSupport.storeRoulette(0, BackgroundMusic.DrumRoll1.ordinal, 0, 0, 0)
        val music = SettingsTestSupport.openForRoulette(BackgroundMusicActivity::class.java, "KEY_BACKGROUND_MUSIC_EXTRA", setting)
        SettingsTestSupport.tapRow(music.binding.rcvBackgroundMusic, BackgroundMusic.Cheerful2.ordinal)
        val snackbar = music.snackbar!!
        // The premium layout is the snackbar's last child; a touch on it that the snackbar's
        // swipe behaviour takes over ends in a cancel.
        val toast = (snackbar.view as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // Both events use time 0 and the same point (1, 1); only the action differs, so the
        // gesture opens and then cancels.
        toast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        toast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        // Polls until the snackbar is neither shown nor queued, because its dismissal is not
        // immediate.
        SettingsTestSupport.waitFor { !snackbar.isShownOrQueued }
    }
}
