package com.fenbevik.roulette.views.activities.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import analytics.PreferenceStore
import app.ads.BaseActivity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteDao
import app.roulette.data.SettingRouletteEntity
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.roulette.R
import com.fenbevik.roulette.db.AppDatabase
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the settings tests: fresh database and preferences, waits, taps, rows. */
object SettingsTestSupport {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs: SharedPreferences get() = app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)

    fun reset() {
        AppDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
        PreferenceStore.instance = null
    }

    fun <T> settings(block: suspend (SettingRouletteDao) -> T): T = runBlocking(Dispatchers.IO) {
        block(AppDatabase.getInstance(app).getPricePlanDao())
    }

    /** A roulette with the given setting values (ids come from the database). */
    fun storeRoulette(raffle: Int, bgm: Int, sound: Int, effect: Int, frequency: Int): SettingRouletteEntity =
        runBlocking(Dispatchers.IO) {
            val db = AppDatabase.getInstance(app)
            val id = db.getSpinHistoryDao().insertRoulette(RouletteEntity("Lunch", 0))
            SettingRouletteEntity(id, raffle, bgm, sound, effect, frequency, false, false)
                .also { db.getPricePlanDao().insertSetting(it) }
        }

    fun stored(id: Long) = settings { it.getSettingById(id)!! }

    fun settle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Taps a settings row. */
    fun tap(column: SettingItemColumn) {
        column.findViewById<View>(R.id.llContainer).performClick()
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

    fun click(activity: BaseActivity, view: View) {
        activity.lastClickTime = -1L
        view.performClick()
        settle()
    }
}
