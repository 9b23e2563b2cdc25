/*
 * Drives MainActivity under Robolectric through its real views, database and preferences. Each
 * test saves a roulette, starts the screen, taps or clicks, then reads back text, rotation and
 * button state. saveRoulette writes the rows and the selected id. start builds the activity, and
 * waitLoaded polls the view model until both LiveData values are set, then draws the window once
 * so the wheel lays out its segments. Looper time moves only through advance, which steps the main
 * looper task by task. itemAt works out from the wheel's own fields which item lies under the
 * pointer, as a check on the shown result.
 */
package com.fenbevik.roulette.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import analytics.PreferenceStore
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.RouletteSoundHelper
import com.fenbevik.roulette.common.SpecialEffect
import com.fenbevik.roulette.db.AppDatabase
import com.fenbevik.roulette.views.MainActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The main screen (start, spin, effects, sounds, remove-once-chosen, tap-to-stop, rating prompt,
 * recreation), from the app's start, through its real views.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Read on each use, since Robolectric gives every test a new application object.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Throws a NullPointerException if the store holds no preferences.
     */
    private val prefs get() = PreferenceStore.getInstance(app).prefs!!
    /**
     * Shadow of the main looper, whose queue and clock advance drives.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    // --- helpers -------------------------------------------------------------------------------

    /**
     * Each test has a fresh application, but the app's singletons (preference store, database)
     * outlive it. When the application started on ones an earlier test left, it is started again
     * on fresh ones, as on a fresh install.
     */
    @Before
    fun freshStart() {
        // Compared by identity, not by content. A null store, or one built on another object,
        // fails the check and triggers a restart.
        if (PreferenceStore.instance?.prefs !== app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)) {
            dropSingletons()
            // The application's start runs again with no singletons left, so it builds them anew
            // on this application.
            app.onCreate()
        }
    }

    @After
    fun dropSingletons() {
        PreferenceStore.instance = null
        // The database singleton is a private static field, reached by reflection.
        // getDeclaredField throws NoSuchFieldException if AppDatabase has no field of that name.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Saves a roulette with its items (name to weight) and settings, and selects it. */
    private fun saveRoulette(
        vararg items: Pair<String, Int>,
        setting: (Long) -> SettingRouletteEntity = { SettingRouletteEntity(it, 0, 0, 0, 0, 0, false, false) },
    ): Long {
        // Blocks the test thread until every write has finished on the IO dispatcher, so the
        // screen started next can read them.
        val id = runBlocking(Dispatchers.IO) {
            val db = AppDatabase.getInstance(app)
            // Every roulette saved here is titled Lunch; the first start test checks that title.
            val id = db.rouletteDao().insertRoulette(RouletteEntity("Lunch", 0))
            // Item i gets COLORS[i] and its own index. A fifth item would overrun COLORS with an
            // ArrayIndexOutOfBoundsException.
            items.forEachIndexed { i, (name, rate) ->
                db.rouletteDao().insertItem(ItemRouletteEntity(id, name, COLORS[i], i, false, rate))
            }
            // The lambda gets the new roulette id, so each test builds its own settings row. The
            // default passes zeros and false.
            db.settingRouletteDao().insertSetting(setting(id))
            id
        }
        // commit writes synchronously, so the next start already sees this id as the selected
        // roulette.
        prefs.edit().putLong("KEY_ID_ROULETTE_CURRENT_SELECTED", id).commit()
        return id
    }

    /**
     * setup() takes the activity to resumed and visible, but the roulette still loads afterwards,
     * hence waitLoaded.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { waitLoaded(it.get()) }

    /** The roulette and its settings load off the main thread; then the wheel is drawn once. */
    private fun waitLoaded(activity: MainActivity) {
        val model = activity.viewModel!!
        // Wall-clock limit, because the load runs on real background threads that looper time
        // alone doesn't move. After 5 s the loop ends without failing, and the draw still runs.
        val deadline = System.currentTimeMillis() + 5000
        while ((!model.roulette.isInitialized || !model.settingLiveData.isInitialized) &&
            System.currentTimeMillis() < deadline
        ) {
            // Real time for the background threads, then looper time so the main thread can
            // deliver what they posted.
            Thread.sleep(5)
            advance(10)
        }
        // Without this draw the wheel's segments are not laid out; the start test checks six
        // degree entries after it.
        draw(activity)
    }

    /** Draws the window, which lays out the wheel's segments (RouletteWheelView.onDraw). */
    private fun draw(activity: MainActivity) {
        val root = activity.window.decorView
        // The window must already have a size: Bitmap.createBitmap throws IllegalArgumentException
        // for a zero width or height.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        advance(10)
    }

    private fun touch(view: View) {
        // Down and up at the same point and the same time, so the view gets a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * The start button sits inside the roulette view's own binding, not the activity's.
     */
    private fun tapStart(activity: MainActivity) = touch(activity.binding.rouletteViewCustom.binding.btnStart)

    /**
     * Runs the main looper for [millis] of its clock. Animation frames chain without end under an
     * idle, so they are run one task at a time until the clock passes the mark.
     */
    private fun advance(millis: Long) {
        // Deadline on the looper's clock, which SystemClock.uptimeMillis follows under
        // Robolectric.
        val end = SystemClock.uptimeMillis() + millis
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            // Example: with the clock at 1000, advance(10) runs tasks due at 1003 and 1008 one by
            // one. It then meets one due at 1016 and idles the remaining 2 ms to reach 1010.
            if (next == 0L || next > end) {
                val left = end - SystemClock.uptimeMillis()
                // left is zero when the last task run was due exactly at the mark; idling is then
                // skipped.
                if (left > 0) looper.idleFor(Duration.ofMillis(left))
                return
            }
            // Runs only the next task and moves the clock to its time, so a frame that posts the
            // next frame can't keep the loop from reaching the mark.
            looper.runOneTask()
        }
    }

    /** The item whose segment lies under the pointer (top of the wheel) at the given rotation. */
    private fun itemAt(activity: MainActivity, rotation: Float): String? {
        // The roulette view's wheel is nullable; a missing wheel throws here.
        val wheel = activity.binding.rouletteViewCustom.circleViewCustom!!
        // Each segment's arc is its weight's share of this sum, over the wheel's current items
        // only.
        val total = wheel.items.sumOf { it.rate }
        // The wheel turned by `rotation` shows under the pointer (-90, canvas angles) its own
        // angle -90 - rotation; segments start at degreeStartFirstItem, in item order.
        var angle = ((-90f - rotation - wheel.degreeStartFirstItem) % 360f + 720f) % 360f
        for (item in wheel.items) {
            // Example: weights 1, 2, 1 with a sweep of 360 give arcs 90, 180 and 90. An angle of
            // 200 passes the first 90 and falls 110 into the second item.
            val arc = item.rate * wheel.sweepAngle / total
            // Strict less-than: an angle exactly on a boundary belongs to the next item.
            if (angle < arc) return item.name
            angle -= arc
        }
        // Reached when the angle lies past the sum of all arcs, as when sweepAngle is under 360,
        // or when the wheel has no items.
        return null
    }

    /**
     * Uses lnLayout's rotation, the same value the tests compare with targetDegree.
     */
    private fun itemUnderPointer(activity: MainActivity) =
        itemAt(activity, activity.binding.rouletteViewCustom.binding.lnLayout.rotation)

    /**
     * Reads the helper's private exoPlayer field by reflection. The cast fails if the field holds
     * another type.
     */
    private fun player(helper: RouletteSoundHelper): ExoPlayer =
        RouletteSoundHelper::class.java.getDeclaredField("exoPlayer").let {
            it.isAccessible = true
            it.get(helper) as ExoPlayer
        }

    /**
     * Null when no media item is set; otherwise the URI of the item loaded last.
     */
    private fun playingRaw(helper: RouletteSoundHelper) =
        player(helper).currentMediaItem?.localConfiguration?.uri

    // --- Start ---------------------------------------------------------------------------------

    @Test
    fun freshInstallWritesDefaultsAndShowsEmptyStateThenASelectedRouletteShowsItsWheel() {
        // No roulette is saved yet, so this first start runs as a fresh install.
        var activity = start().get()
        assertFalse(prefs.getBoolean("KEY_IS_FIRST_INSTALL", true))
        // The -1 defaults make sure each value was actually written, not just defaulted.
        assertEquals(3, prefs.getInt("KEY_RAFFLE_SPEED_DEFAULT", -1))
        assertEquals(BackgroundMusic.DrumRoll1.ordinal, prefs.getInt("KEY_BACKGROUND_MUSIC_DEFAULT", -1))
        assertTrue(prefs.getLong("KEY_TIME_FIRST_INSTALL_REVIEW", 0L) > 0L)
        with(activity.binding) {
            assertEquals(View.VISIBLE, imgAdd.visibility)
            assertEquals(View.INVISIBLE, imgEdit.visibility)
            assertEquals(View.INVISIBLE, clShowList.visibility)
            assertEquals(activity.getString(R.string.main_empty_roulette), tvRes.text.toString())
            assertFalse(rouletteViewCustom.binding.btnStart.isEnabled)
        }

        // The same application is started again, now with a selected roulette weighted 1, 2, 1.
        saveRoulette("Pizza" to 1, "Soup" to 2, "Salad" to 1)
        activity = start().get()
        with(activity.binding) {
            assertEquals("Lunch", tvInput.text.toString())
            assertEquals(View.VISIBLE, imgEdit.visibility)
            assertEquals(listOf("Pizza", "Soup", "Salad"), rouletteViewCustom.circleViewCustom!!.items.map { it.name })
            // Six entries for three items: each item's end and start angle, the layout
            // MainViewModelTest builds by hand.
            assertEquals(6, rouletteViewCustom.arrayDegree.size)
            assertTrue(rouletteViewCustom.binding.btnStart.isEnabled)
        }
    }

    // --- Spin ----------------------------------------------------------------------------------

    @Test
    fun spinShowsTheItemUnderThePointerAfterTheRaffleTime() {
        saveRoulette("Pizza" to 1, "Soup" to 2, "Salad" to 1)
        val activity = start().get()
        tapStart(activity)
        // Midway, at 2500 ms of looper time, the result text is still empty and the wheel still
        // turns.
        advance(2500)
        assertEquals("", activity.binding.tvRes.text.toString())
        assertTrue(activity.binding.rouletteViewCustom.circleViewCustom!!.isRotating)
        advance(2500)
        val result = activity.binding.tvRes.text.toString()
        // Two independent checks agree: the geometry under the pointer and the index the view
        // model drew.
        assertEquals(itemUnderPointer(activity), result)
        assertEquals(activity.binding.rouletteViewCustom.arrItemRouletteEntity[activity.viewModel!!.resultIndex].name, result)
        // A second later the start button works again.
        assertTrue(activity.binding.rouletteViewCustom.binding.btnStart.isEnabled)
        assertTrue(activity.isClickEnabled)
    }

    @Test
    fun heavierItemWinsAboutThreeTimesAsOften() {
        saveRoulette("Light" to 1, "Heavy" to 3)
        val activity = start().get()
        val counts = IntArray(2)
        repeat(4000) {
            // Called directly, with no looper time between calls; each draw's index is read at
            // once.
            activity.startSpin()
            counts[activity.viewModel!!.resultIndex]++
        }
        // The weights alone give 3:1; a repeated winner is drawn again 6 times in 10, which
        // brings the long-run ratio to about 2.4.
        val ratio = counts[1].toDouble() / counts[0]
        // A wide range, so chance over 4000 draws doesn't fail the test.
        assertTrue("ratio $ratio", ratio in 2.0..3.5)
    }

    // --- Special effects -----------------------------------------------------------------------

    @Test
    fun oneStepShiftAtFullFrequencyLandsOnTheNeighbouringItem() {
        saveRoulette("A" to 1, "B" to 1, "C" to 1, "D" to 1) {
            SettingRouletteEntity(it, 0, 0, 0, SpecialEffect.Shift1After.ordinal, 8, false, false)
        }
        val activity = start().get()
        tapStart(activity)
        // The drawn item, read from targetDegree before the effect moves the wheel.
        val drawn = itemAt(activity, activity.viewModel!!.targetDegree)
        advance(8000)
        val names = listOf("A", "B", "C", "D")
        // Adding 3 mod 4 is one step back. Drawn B, at index 1, gives (1 + 3) % 4 = 0, so A; drawn
        // A gives D.
        val expected = names[(names.indexOf(drawn) + 3) % 4]
        assertEquals(expected, activity.binding.tvRes.text.toString())
        assertEquals(expected, itemUnderPointer(activity))
    }

    @Test
    fun leavingMidSpinWithoutEffectAfterAShiftStopsTheWheelOnItsOwnTarget() {
        // The id is kept for the settings update below.
        val id = saveRoulette("A" to 1, "B" to 1, "C" to 1, "D" to 1) {
            SettingRouletteEntity(it, 0, 0, 0, SpecialEffect.Shift1After.ordinal, 8, false, false)
        }
        val controller = start()
        val activity = controller.get()
        tapStart(activity)
        advance(8000)
        // The effect is switched off in the settings, which come back with RESULT_OK: a reload.
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(app).settingRouletteDao().updateSetting(id, 0, 0, 0, SpecialEffect.None.ordinal, 8, false, false)
        }
        // Reads the roulette and its settings again from the database.
        activity.reloadRoulette()
        val model = activity.viewModel!!
        // No deadline: looper time runs until the reloaded setting has arrived.
        while (model.settingLiveData.value?.specialEffectsIdx != SpecialEffect.None.ordinal) advance(10)
        draw(activity)
        tapStart(activity)
        advance(1000)
        // The screen leaves mid-spin, after 1000 ms of looper time.
        controller.pause().stop()
        // Exact float equality: leaving must set the layout to targetDegree itself, not merely
        // near it.
        assertEquals(model.targetDegree, activity.binding.rouletteViewCustom.binding.lnLayout.rotation)
    }

    // --- Sounds and mute -----------------------------------------------------------------------

    @Test
    fun musicDuringTheSpinDecisionSoundAtItsEndAndMuteIsRemembered() {
        saveRoulette("A" to 1, "B" to 1) {
            SettingRouletteEntity(it, 0, BackgroundMusic.DrumRoll1.ordinal, DecisionSound.SFX1.ordinal, 0, 0, false, false)
        }
        val controller = start()
        var activity = controller.get()
        val helper = activity.viewModel!!.rouletteSoundHelper
        tapStart(activity)
        advance(1000)
        // buildRawResourceUri gives the same URI form the helper loads, so the two compare equal.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.bgm_drum_roll_1), playingRaw(helper))
        assertEquals(Player.REPEAT_MODE_ALL, player(helper).repeatMode)
        // The music loads on the player's own thread; it plays unless reading the raw resource fails.
        val deadline = System.currentTimeMillis() + 5000
        // Wall clock again: ExoPlayer prepares on its own thread, outside the main looper's
        // control.
        while (player(helper).playbackState == Player.STATE_BUFFERING && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            advance(10)
        }
        assertNull(player(helper).playerError)
        assertEquals(Player.STATE_READY, player(helper).playbackState)
        // By 4000 ms in all the spin has ended, and the decision sound has replaced the music.
        advance(3000)
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.sfx_1), playingRaw(helper))
        assertEquals(Player.REPEAT_MODE_OFF, player(helper).repeatMode)

        activity.binding.ivVolume.performClick()
        advance(50)
        assertTrue(prefs.getBoolean("KEY_IS_MUTE_MEDIA", false))
        // Muting leaves the player idle, not merely quiet.
        assertEquals(Player.STATE_IDLE, player(helper).playbackState)

        // A new activity is built, so the mute must come back from stored state.
        activity = controller.recreate().get()
        waitLoaded(activity)
        assertTrue(activity.viewModel!!.muteMediaLiveData.value!!)
        tapStart(activity)
        advance(500)
        // The volume is checked on the new activity's helper, not the old one.
        assertEquals(0f, player(activity.viewModel!!.rouletteSoundHelper).volume)
    }

    // --- Remove once chosen and reset ----------------------------------------------------------

    @Test
    fun removeOnceChosenTakesTheItemOffUntilReset() {
        // The true seventh field makes the start button offer Delete after a result.
        saveRoulette("A" to 1, "B" to 1, "C" to 1, "D" to 1) {
            SettingRouletteEntity(it, 0, 0, 0, 0, 0, true, false)
        }
        val activity = start().get()
        val roulette = activity.binding.rouletteViewCustom
        tapStart(activity)
        advance(5000)
        val chosen = activity.binding.tvRes.text.toString()
        assertEquals(activity.getString(R.string.delete), roulette.binding.btnStart.text.toString())
        assertEquals(activity.getString(R.string.text_spin_again), activity.binding.tvReset.text.toString())

        // This tap deletes the chosen item; the draw then lays out the smaller wheel.
        tapStart(activity)
        advance(1000)
        draw(activity)
        assertEquals(3, roulette.arrItemRouletteEntity.size)
        assertFalse(roulette.arrItemRouletteEntity.any { it.name == chosen })
        assertFalse(roulette.circleViewCustom!!.items.any { it.name == chosen })
        assertEquals(activity.getString(R.string.text_reset), activity.binding.tvReset.text.toString())
        // The next spin can't pick it.
        tapStart(activity)
        advance(5000)
        val second = activity.binding.tvRes.text.toString()
        assertNotEquals(chosen, second)

        tapStart(activity)
        advance(1000)
        draw(activity)
        assertEquals(2, roulette.arrItemRouletteEntity.size)
        // Reset asks first; its positive button restores all four items in saved order.
        activity.binding.tvReset.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(50)
        assertEquals(4, roulette.arrItemRouletteEntity.size)
        assertEquals(listOf("A", "B", "C", "D"), roulette.circleViewCustom!!.items.map { it.name })
        assertEquals(activity.getString(R.string.spin), roulette.binding.btnStart.text.toString())
    }

    // --- Tap to stop ---------------------------------------------------------------------------

    @Test
    fun tapToStopTurnsUntilTheWheelIsTappedThenStopsOnTheResult() {
        // The true last field keeps the wheel turning until it is tapped.
        saveRoulette("A" to 1, "B" to 2, "C" to 1) { SettingRouletteEntity(it, 0, 0, 0, 0, 0, false, true) }
        val activity = start().get()
        val roulette = activity.binding.rouletteViewCustom
        tapStart(activity)
        advance(10000)
        assertTrue(roulette.isSpinning)
        assertEquals(activity.getString(R.string.text_btn_spinning), activity.binding.tvRes.text.toString())

        // The tap goes to the wheel view. isSpinning drops before any looper time passes.
        touch(roulette.circleViewCustom!!)
        assertFalse(roulette.isSpinning)
        advance(5000)
        val result = activity.binding.tvRes.text.toString()
        assertEquals(itemUnderPointer(activity), result)
        assertEquals(roulette.arrItemRouletteEntity[activity.viewModel!!.resultIndex].name, result)
    }

    // --- Rating prompt -------------------------------------------------------------------------

    /** Starts the screen on the given count of app starts, a review time two days old. */
    private fun startForRating(openCount: Int): MainActivity {
        // 2 × 86,400,000 ms = 172,800,000 ms puts the stored review time two days back.
        prefs.edit().putInt("KEY_OPEN_APP_COUNT_FOR_REVIEW", openCount)
            .putLong("KEY_TIME_FIRST_INSTALL_REVIEW", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        // Clears earlier dialogs, so shownDialog sees only this start's.
        ShadowDialog.reset()
        return start().get()
    }

    /**
     * Null unless the latest dialog is still on screen.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun ratingPromptOnEveryFifthStartAndItsAnswers() {
        // A stored count of 4 shows no prompt, while 5 and 10 below do.
        startForRating(4)
        assertNull(shownDialog())

        // Five stars: no more prompts; the OS review is asked for on the next start.
        startForRating(5)
        var dialog = shownDialog()!!
        val stars = dialog.findViewById<android.view.ViewGroup>(R.id.layout_star)
        assertEquals(5, stars.childCount)
        // Child 4 is the fifth star.
        stars.getChildAt(4).performClick()
        // 600 ms lets the delayed dismissal run.
        advance(600)
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("KEY_IS_SHOULD_SHOW_DIALOG_REVIEW", true))
        assertTrue(prefs.getBoolean("KEY_SHOULD_SHOW_OS_REVIEW_DIALOG", false))
        // The next start shows no prompt and clears the OS-review flag.
        startForRating(10)
        assertNull(shownDialog())
        assertFalse(prefs.getBoolean("KEY_SHOULD_SHOW_OS_REVIEW_DIALOG", true))

        // Two stars: the store page is offered.
        prefs.edit().putBoolean("KEY_IS_SHOULD_SHOW_DIALOG_REVIEW", true).commit()
        val activity = startForRating(10)
        dialog = shownDialog()!!
        dialog.findViewById<android.view.ViewGroup>(R.id.layout_star).getChildAt(1).performClick()
        advance(600)
        val store = shownDialog()!!
        store.findViewById<View>(R.id.tv_dialog_go_google_play_yes).performClick()
        assertFalse(store.isShowing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link ends with this app's package id.
        assertTrue(intent.data.toString().endsWith("id=" + app.packageName))
    }

    // --- State across recreation ---------------------------------------------------------------

    @Test
    fun recreationKeepsTheWheelAndTheResult() {
        saveRoulette("A" to 1, "B" to 1, "C" to 1) { SettingRouletteEntity(it, 0, 0, 0, 0, 0, true, false) }
        val controller = start()
        var activity = controller.get()
        tapStart(activity)
        advance(5000)
        val result = activity.binding.tvRes.text.toString()
        val rotation = activity.binding.rouletteViewCustom.binding.lnLayout.rotation

        // The result, rotation, items and button texts must all survive recreation.
        activity = controller.recreate().get()
        waitLoaded(activity)
        with(activity.binding) {
            assertEquals(result, tvRes.text.toString())
            // Exact equality: the rotation is restored, not recomputed.
            assertEquals(rotation, rouletteViewCustom.binding.lnLayout.rotation)
            assertEquals(result, itemUnderPointer(activity))
            assertEquals(listOf("A", "B", "C"), rouletteViewCustom.circleViewCustom!!.items.map { it.name })
            assertEquals(activity.getString(R.string.delete), rouletteViewCustom.binding.btnStart.text.toString())
            assertEquals(activity.getString(R.string.text_spin_again), tvReset.text.toString())
        }
    }

    private companion object {
        /**
         * One color per item, which limits saveRoulette to four items.
         */
        val COLORS = intArrayOf(0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFD54F.toInt())
    }
}
