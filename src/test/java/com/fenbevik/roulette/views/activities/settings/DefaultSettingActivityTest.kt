/*
 * Checks the default settings screen. Values picked there must be stored in preferences and
 * applied to roulettes created afterwards, while a stored roulette's own setting stays untouched.
 * The speed choice runs the full round trip: the default screen starts the speed picker with a
 * marker extra, a picker row is tapped, and the picker's result intent is handed back so the shown
 * value updates.
 */
package com.fenbevik.roulette.views.activities.settings

import android.app.Activity
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.app
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.click
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.openForDefault
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.storeRoulette
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.stored
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.switchOf
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tapRow
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.value
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultSettingActivityTest {
    @Before
    fun setUp() = SettingsTestSupport.reset()

    @Test
    fun defaultsChosenOnTheDefaultScreenGoToNewRoulettes() {
        val defaults = Robolectric.buildActivity(DefaultSettingActivity::class.java).setup().get()

        tap(defaults.binding.clRaffleSpeed)
        val started = shadowOf(defaults).nextStartedActivityForResult
        // The KEY_RAFFLE_SPEED_EXTRA extra carries DEFAULT_SETTING_VALUE_EXTRA, which marks that
        // the picker is editing the default.
        assertEquals("DEFAULT_SETTING_VALUE_EXTRA", started.intent.getStringExtra("KEY_RAFFLE_SPEED_EXTRA"))
        val speeds = Robolectric.buildActivity(RaffleSpeedSettingActivity::class.java, started.intent).setup().get()
        // Row 1 is speed 1, shown as raffle_5_seconds and stored as KEY_RAFFLE_SPEED_DEFAULT = 1.
        tapRow(speeds.findViewById(R.id.rcvRaffleSpeed), 1)
        shadowOf(defaults).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(speeds).resultIntent)
        assertEquals(app.getString(R.string.raffle_5_seconds), value(defaults.binding.clRaffleSpeed))
        // Both switches are tapped once, which makes the last two fields of the expected setting
        // true.
        tap(switchOf(defaults.binding.clTapToStop))
        tap(switchOf(defaults.binding.clRemoveOnceChosen))
        assertEquals(1, prefs.getInt("KEY_RAFFLE_SPEED_DEFAULT", -1))

        val editor = Robolectric.buildActivity(AddRouletteActivity::class.java).setup().get()
        waitFor { (editor.adapter?.itemCount ?: 0) > 1 }
        click(editor, editor.binding.tvSave)
        waitFor { editor.isFinishing }
        val id = prefs.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1)
        // The new roulette's setting must carry speed 1 from the picker and both switch values as
        // true.
        assertEquals(SettingRouletteEntity(id, 1, 2, 0, 2, 0, true, true), stored(id))
    }

    @Test
    fun aDefaultChoiceLeavesTheRoulettesOwnSettingAlone() {
        val setting = storeRoulette(raffle = 3, bgm = 2, sound = 0, effect = 2, frequency = 0)
        // Opens the frequency picker in default mode for KEY_EFFECT_FREQUENCY_EXTRA while a
        // roulette with its own setting is stored.
        val frequency = openForDefault(EffectFrequencySettingActivity::class.java, "KEY_EFFECT_FREQUENCY_EXTRA")
        tapRow(frequency.binding.rcvEffectFrequency, 6)

        assertEquals(6, prefs.getInt("KEY_EFFECT_FREQUENCY_DEFAULT", -1))
        // The result intent names which default key changed.
        assertEquals("KEY_EFFECT_FREQUENCY_EXTRA", shadowOf(frequency).resultIntent.getStringExtra("DEFAULT_SETTING_VALUE_EXTRA"))
        // The fixed sleep gives any background write time to land. A stray write would then show
        // up as a changed stored setting.
        Thread.sleep(200)
        assertEquals(setting, stored(setting.id))
    }
}
