/*
 * Tests the theme and language screens and how their choices carry into the next application
 * start. Night mode is global AppCompat state. Each test therefore clears AppCompat's list of
 * activity delegates before and after it runs, and resets the default night mode afterwards, so a
 * mode change neither recreates activities left from earlier tests nor leaks into the next test. A
 * restart is imitated by setting night mode back to unspecified and calling the application's
 * onCreate again.
 */
package com.fenbevik.roulette.views.activities.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.RouletteApplication
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.app
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.settle
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeLanguageActivityTest {
    @Before
    fun setUp() {
        SettingsTestSupport.reset()
        forgetEarlierActivities()
    }

    @After
    fun tearDown() {
        forgetEarlierActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /** Activities of earlier tests stay registered with AppCompat; a night mode change would recreate them. */
    private fun forgetEarlierActivities() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    @Test
    fun darkModeAndFollowSystemAreStoredAndAppliedAtTheNextStart() {
        val theme = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertTrue(theme.binding.swFollowSys.isChecked)

        // Setting the switch directly fires its listener. That listener writes both preferences
        // and changes the global night mode, with no tap needed.
        theme.binding.swDarkMode.isChecked = true
        assertFalse(prefs.getBoolean("KEY_DARK_MODE_FOLLOW_SYS", true))
        assertTrue(prefs.getBoolean("KEY_DARK_MODE", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Once the mode is cleared and onCreate runs again, MODE_NIGHT_YES comes back, so the
        // application rebuilds the mode from the stored preferences.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        (app as RouletteApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val again = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        again.get().binding.swFollowSys.isChecked = true
        assertTrue(prefs.getBoolean("KEY_DARK_MODE_FOLLOW_SYS", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // The screen is recreated in the new (light) mode; following the system holds, also at the next start.
        again.recreate()
        assertTrue(again.get().binding.swFollowSys.isChecked)
        assertFalse(again.get().binding.swDarkMode.isChecked)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        (app as RouletteApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun choosingALanguageStoresItAndRecreatesTheScreensBehind() {
        val behind = Robolectric.buildActivity(SettingActivity::class.java,
            Intent(app, SettingActivity::class.java).putExtra("CURRENT_ID_ROULETTE_EXTRA", 0L)).setup()
        // The settings screen is stopped first, so it sits behind the language screen when the
        // language changes.
        behind.pause().stop()
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

        tapRow(language.binding.rvListLanguage, 3) // 日本語
        assertEquals(3, prefs.getInt("KEY_LANGUAGE_SETTING", -1))
        // Settle lets the language change reach the stopped screen before it is resumed.
        settle()
        behind.restart().start().resume()
        // The screen behind now shows its title in Japanese. The language screen and a newly built
        // MainActivity do as well, so the stored language applies to screens that were already
        // open and to screens started afterwards.
        assertEquals("設定", behind.get().binding.toolbarSetting.binding.tvTitleWrap.text.toString())
        assertEquals("言語", language.binding.toolbar.binding.tvTitleWrap.text.toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("回す", main.binding.rouletteViewCustom.binding.btnStart.text.toString())
    }
}
