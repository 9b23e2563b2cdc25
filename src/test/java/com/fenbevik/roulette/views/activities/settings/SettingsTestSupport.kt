package com.fenbevik.roulette.views.activities.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.RouletteTestSupport
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings steps on top of the roulette tests' support: stored settings, rows, choice screens. */
object SettingsTestSupport {
    val app get() = RouletteTestSupport.app
    val prefs get() = RouletteTestSupport.prefs

    fun reset() = RouletteTestSupport.reset()
    fun settle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun waitFor(done: () -> Boolean) = RouletteTestSupport.waitFor(done)
    fun click(activity: app.ads.BaseActivity, view: View) = RouletteTestSupport.click(activity, view)

    /** A roulette with the given setting values. */
    fun storeRoulette(raffle: Int, bgm: Int, sound: Int, effect: Int, frequency: Int): SettingRouletteEntity =
        RouletteTestSupport.db { dao, settings ->
            val id = dao.insertRoulette(RouletteEntity("Lunch", 0))
            SettingRouletteEntity(id, raffle, bgm, sound, effect, frequency, false, false)
                .also { settings.insertSetting(it) }
        }

    fun stored(id: Long) = RouletteTestSupport.db { _, settings -> settings.getSettingById(id)!! }

    /**
     * A finger's tap on the middle of a laid-out [view] (a row, a switch, a toolbar button), scrolled
     * into the window first; the window's hit test decides what gets it. A row spans the screen.
     */
    fun tap(view: View) {
        settle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        if (view is SettingItemColumn) assertEquals(view.rootView.width, view.width)
        assertTrue(view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
        }
        settle()
    }

    fun value(column: SettingItemColumn) = column.findViewById<TextView>(R.id.tvValue).text.toString()

    fun switchOf(column: SettingItemColumn): Switch = column.findViewById(R.id.swEnabled)

    /** Taps list row [position] of a choice screen and lets its delayed apply run. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(400)
    }

    /** Opens a choice screen for the current roulette's [setting], as the settings screen does. */
    fun <T : Activity> openForRoulette(cls: Class<T>, key: String, setting: SettingRouletteEntity): T {
        val intent = Intent(app, cls)
            .putExtra(key, "CURRENT_SETTING_VALUE_EXTRA")
            .putExtra("CURRENT_SETTING_VALUE_EXTRA", Gson().toJson(setting))
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens a choice screen for the defaults, as the default settings screen does. */
    fun <T : Activity> openForDefault(cls: Class<T>, key: String): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra(key, "DEFAULT_SETTING_VALUE_EXTRA")).setup().get()
}
