package com.fenbevik.roulette.views.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import analytics.PreferenceStore
import app.ads.BaseActivity
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteDao
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteDao
import app.roulette.data.SettingRouletteEntity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.fenbevik.roulette.db.AppDatabase
import com.fenbevik.roulette.views.RouletteApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the roulette screen tests: a fresh database and preferences, waits, clicks. */
object RouletteTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    val prefs: SharedPreferences get() = app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)

    /**
     * Drops the database and preference singletons kept from an earlier test's application, and
     * starts the process's lifecycle as Android does.
     */
    fun reset() {
        AppDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
        PreferenceStore.instance = null
        startProcess()
    }

    /**
     * The host's part that Robolectric leaves out: Android creates the manifest's androidx.startup
     * provider at the process start, which starts ProcessLifecycleOwner. Robolectric keeps library
     * singletons from test to test, so the earlier test's startup and process lifecycle are dropped
     * first, as in a new process; this application's observer stays.
     */
    fun startProcess() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        val fresh = mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to LifecycleRegistry(owner))
        fresh.forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        owner.lifecycle.addObserver((app as RouletteApplication).appOpenManager)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /**
     * The user leaves the app (its screen stops and saves its state; the process lifecycle reports
     * the stop 700 ms after the last pause) and comes back, [awayMs] later as the app's clock sees it.
     */
    fun leaveAndReturn(screen: ActivityController<*>, awayMs: Long = 0) {
        screen.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (app as RouletteApplication).appOpenManager.lastStopTime -= awayMs
        screen.restart().resume()
        settle()
    }

    fun <T> db(block: suspend (RouletteDao, SettingRouletteDao) -> T): T = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(app)
        block(db.rouletteDao(), db.settingRouletteDao())
    }

    /** Stores a roulette with items named by [names] (weights 1, 2, 3...) and a setting. */
    fun storeRoulette(title: String, index: Long, vararg names: String): Long = db { dao, settings ->
        val id = dao.insertRoulette(RouletteEntity(title, index))
        names.forEachIndexed { i, name ->
            dao.insertItem(ItemRouletteEntity(id, name, 0xFF0000 + i, i, false, i + 1))
        }
        settings.insertSetting(SettingRouletteEntity(id, 1, 2, 3, 4, 1, true, false))
        id
    }

    /** Runs the main thread's due work, layout passes included. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs main-thread work and background database work until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** A tap that BaseActivity's double-tap filter lets through. */
    fun click(activity: BaseActivity, view: View) {
        activity.lastClickTime = -1L
        view.performClick()
        settle()
    }
}
