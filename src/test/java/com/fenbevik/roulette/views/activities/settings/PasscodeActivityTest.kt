/*
 * Drives the passcode screen through both ways it is reached: from the settings switch, where a
 * code must be typed twice alike before it is stored, and as a gate started when the app returns
 * to the foreground while a code is stored. Each step types into the screen's edit field and waits
 * for the message it shows or for the screen to finish. The stored code is read back from
 * preferences under KEY_PASSCODE_SETTING.
 */
package com.fenbevik.roulette.views.activities.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.RouletteTestSupport.leaveAndReturn
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.app
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.switchOf
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasscodeActivityTest {
    @Before
    fun setUp() = SettingsTestSupport.reset()

    /**
     * The screen reacts to the text itself, with nothing tapped. When a message resource is given,
     * this waits until that string shows, so the next code is typed only after the screen has
     * handled this one.
     */
    private fun type(activity: PasscodeActivity, code: String, message: Int? = null) {
        activity.binding.edtPasscode.setText(code)
        if (message != null) waitFor { activity.binding.tvMessage.text.toString() == app.getString(message) }
    }

    @Test
    fun passcodeIsSetTypedTwiceAMismatchIsRefusedAndTurningOffRemovesIt() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java,
            Intent(app, SettingActivity::class.java).putExtra("CURRENT_ID_ROULETTE_EXTRA", 0L)).setup().get()
        tap(switchOf(settings.binding.clPasscode))
        val started = shadowOf(settings).nextStartedActivityForResult
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, started.intent).setup().get()

        type(passcode, "1234", R.string.passcode_enter_again)
        type(passcode, "4321", R.string.passcode_not_match)
        // After the mismatch nothing is stored, and the next entry starts over as a first entry,
        // which is why 1234 again asks for it once more.
        assertEquals("", prefs.getString("KEY_PASSCODE_SETTING", ""))
        type(passcode, "1234", R.string.passcode_enter_again)
        type(passcode, "1234")
        waitFor { passcode.isFinishing }
        assertEquals("1234", prefs.getString("KEY_PASSCODE_SETTING", ""))

        // The switch shows on only after RESULT_OK is handed back from the passcode screen.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(switchOf(settings.binding.clPasscode).isChecked)
        tap(switchOf(settings.binding.clPasscode))
        // With x as the default, reading an empty string shows that the key is kept and its value
        // is cleared to empty.
        assertEquals("", prefs.getString("KEY_PASSCODE_SETTING", "x"))
    }

    @Test
    fun theGateOnReturnRefusesAWrongPasscodeAndTheRightOneReturnsToTheApp() {
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        leaveAndReturn(screen)
        assertNull(shadowOf(app).nextStartedActivity)

        prefs.edit().putString("KEY_PASSCODE_SETTING", "1234").apply()
        leaveAndReturn(screen)
        val gateIntent = shadowOf(app).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, gateIntent.component!!.className)
        // Without FLAG_ACTIVITY_CLEAR_TASK, the screen left behind survives, which the last
        // assertion checks after the right code.
        assertEquals(0, gateIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val gate = Robolectric.buildActivity(PasscodeActivity::class.java, gateIntent).setup().get()
        assertEquals(View.GONE, gate.binding.toolbar.visibility)

        type(gate, "0000", R.string.incorrect_passcode)
        assertFalse(gate.isFinishing)
        type(gate, "1234")
        waitFor { gate.isFinishing }
        assertFalse(screen.get().isFinishing)
    }
}
