/*
 * Checks the roulette settings screen against the database and against MainActivity, together with
 * each choice screen it opens. Settings rows are stored per roulette with storeRoulette. Each
 * screen is built by Robolectric from the intent the previous screen started, and results are
 * handed back by hand with receiveResult. Choice screens apply a tapped row after a delay, which
 * tapRow waits out. For a premium row they show a snackbar and leave both the stored setting and
 * the result untouched.
 */
package com.fenbevik.roulette.views.activities.settings

import android.app.Activity
import android.content.Intent
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.app
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.click
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.openForRoulette
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.storeRoulette
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.stored
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.switchOf
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tapRow
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.value
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Before
    fun setUp() = SettingsTestSupport.reset()

    /**
     * The screen loads the setting for the id asynchronously, so this waits until currentSetting
     * is filled before any row is tapped or read.
     */
    private fun openSettings(id: Long): SettingActivity {
        val intent = Intent(app, SettingActivity::class.java).putExtra("CURRENT_ID_ROULETTE_EXTRA", id)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        waitFor { activity.currentSetting != null }
        return activity
    }

    @Test
    fun raffleSpeedChosenForTheRouletteIsStoredShownAndUsedByTheNextSpin() {
        val setting = storeRoulette(raffle = 1, bgm = 2, sound = 0, effect = 2, frequency = 0)
        // MainActivity opens the roulette whose id is stored under this key, so the settings
        // screen it starts is for this same setting.
        prefs.edit().putLong("KEY_ID_ROULETTE_CURRENT_SELECTED", setting.id).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the roulette view holds this roulette's setting, the value checked again at
        // the end once the speed has changed.
        waitFor { main.binding.rouletteViewCustom.mSettingRoulette != null }
        click(main, main.binding.imgSetting)
        val openSettings = shadowOf(main).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(SettingActivity::class.java, openSettings.intent).setup().get()
        waitFor { settings.currentSetting != null }
        // Stored raffle index 1 is shown with the raffle_5_seconds label; after row 4 is picked,
        // the label becomes raffle_12_seconds.
        assertEquals(app.getString(R.string.raffle_5_seconds), value(settings.binding.clRaffleSpeed))

        tap(settings.binding.clRaffleSpeed)
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(RaffleSpeedSettingActivity::class.java.name, started.intent.component!!.className)
        val speeds = Robolectric.buildActivity(RaffleSpeedSettingActivity::class.java, started.intent).setup().get()
        tapRow(speeds.findViewById(R.id.rcvRaffleSpeed), 4)

        // The speed screen finishes with RESULT_OK on its own and writes index 4 to the database
        // itself, before the settings screen receives any result.
        assertTrue(speeds.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(speeds).resultCode)
        waitFor { stored(setting.id).raffleSpeedIdx == 4 }
        // Handing the speed screen's result intent to the settings screen is what updates the
        // row's value text.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(speeds).resultIntent)
        assertEquals(app.getString(R.string.raffle_12_seconds), value(settings.binding.clRaffleSpeed))

        tap(settings.binding.toolbarSetting.binding.btnBack)
        assertTrue(settings.isFinishing)
        // Passing the settings screen's result code back to MainActivity is followed by the
        // roulette view's setting reaching index 4 from the database.
        shadowOf(main).receiveResult(openSettings.intent, shadowOf(settings).resultCode, null)
        waitFor { main.binding.rouletteViewCustom.mSettingRoulette?.raffleSpeedIdx == 4 }
    }

    @Test
    fun switchesStoreTapToStopAndRemoveOnceChosen() {
        val setting = storeRoulette(raffle = 3, bgm = 2, sound = 0, effect = 2, frequency = 0)
        val settings = openSettings(setting.id)

        // Each switch is tapped through the switch view inside its row, and each write is checked
        // by polling the database, since it lands asynchronously.
        tap(switchOf(settings.binding.clTapToStop))
        waitFor { stored(setting.id).tapToStop }
        tap(switchOf(settings.binding.clRemoveOnceChosen))
        waitFor { stored(setting.id).removeOnceChosen }
    }

    @Test
    fun lockedMusicShowsThePremiumSnackbarAndStaysUnsaved() {
        val setting = storeRoulette(raffle = 3, bgm = 2, sound = 0, effect = 2, frequency = 0)
        // openForRoulette passes this setting as JSON, so the screen edits this roulette's stored
        // row rather than the defaults.
        val music = openForRoulette(BackgroundMusicActivity::class.java, "KEY_BACKGROUND_MUSIC_EXTRA", setting)
        val list = music.binding.rcvBackgroundMusic

        tapRow(list, 5) // Cheerful2, premium
        assertNotNull(music.snackbar)
        // A refused premium row leaves the result as RESULT_CANCELED, and the stored music index
        // stays at the 2 it was created with.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(music).resultCode)
        assertEquals(2, stored(setting.id).bgMusicIdx)

        tapRow(list, 4) // Cheerful1, free
        assertEquals(Activity.RESULT_OK, shadowOf(music).resultCode)
        waitFor { stored(setting.id).bgMusicIdx == 4 }
    }

    @Test
    fun lockedDecisionSoundAndEffectStayUnsaved() {
        val setting = storeRoulette(raffle = 3, bgm = 2, sound = 0, effect = 2, frequency = 0)
        val sounds = openForRoulette(SoundDecisionSettingActivity::class.java, "KEY_DECISION_SOUND_EXTRA", setting)
        tapRow(sounds.binding.rcvSoundDecision, 6) // header + SFX1..SFX5, then SFX6 (premium)
        assertNotNull(sounds.snackbar)
        tapRow(sounds.binding.rcvSoundDecision, 16) // second header, then Funny1 (free)
        // Adapter positions count the header rows: position 16 lies after both headers, so the
        // stored index is 16 minus 2, which is 14. In the first section, position 6 maps to item 5
        // in the same way.
        waitFor { stored(setting.id).decisionSoundIdx == 14 }

        val effects = openForRoulette(SpecialEffectSettingActivity::class.java, "KEY_SPECIAL_EFFECTS_EXTRA", setting)
        tapRow(effects.binding.rcvSpecialEffect, 8) // Shift180Degrees, premium
        assertNotNull(effects.snackbar)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(effects).resultCode)
        tapRow(effects.binding.rcvSpecialEffect, 4) // Shift3Before, free
        waitFor { stored(setting.id).specialEffectsIdx == 4 }
        // Choosing an effect does not overwrite the music index 2 stored earlier.
        assertEquals(2, stored(setting.id).bgMusicIdx)
    }

    @Test
    fun otherAppRowsOpenTheirStorePages() {
        val setting = storeRoulette(raffle = 3, bgm = 2, sound = 0, effect = 2, frequency = 0)
        val settings = openSettings(setting.id)
        val rows = settings.binding.run {
            listOf(clAppCalendar, clAppDiary, clAppKakeibo, clAppMinimalCalendar, clAppNCalencar,
                clAppNotepad, clAppQr, clAppShoppingList, clAppSmartDiet, clAppTodo)
        }
        // Each tap must start an intent whose data carries an id query parameter. The ten values
        // are compared in the same order as the rows.
        val opened = rows.map { row ->
            tap(row)
            shadowOf(settings).nextStartedActivity.data!!.getQueryParameter("id")
        }
        assertEquals(
            listOf("com.fenbevik.SimpleCalendar", "com.fenbevik.diary", "com.fenbevik.kakeibo",
                "com.fenbevik.minimal.calendar", "com.fenbevik.n.calendar", "com.fenbevik.memo",
                "com.fenbevik.qr", "com.fenbevik.shoppinglist", "com.fenbevik.smartdiet", "com.fenbevik.simpletodo"),
            opened
        )
    }
}
