/*
 * Exercises the roulette list screen against three roulettes that setUp stores fresh after
 * RouletteTestSupport.reset. They are Lunch, Games and Films at indexes 0, 1 and 2, each with two
 * items and the same setting. The tests cover selection, an edit round trip through the editor and
 * main screen, drag reorder persisting after stop, delete, and duplicate. openList builds the
 * screen and waits until the adapter holds the expected count. titles reads every row through row,
 * so it needs all rows to be bound.
 */
package com.fenbevik.roulette.views.activities

import android.app.Activity
import app.adapters.RouletteListAdapter
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.RouletteTestSupport.click
import com.fenbevik.roulette.views.activities.RouletteTestSupport.db
import com.fenbevik.roulette.views.activities.RouletteTestSupport.prefs
import com.fenbevik.roulette.views.activities.RouletteTestSupport.storeRoulette
import com.fenbevik.roulette.views.activities.RouletteTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListRouletteActivityTest {
    /**
     * The ids are kept in storing order, so ids[1] is Games.
     */
    private var ids = listOf<Long>()

    @Before
    fun setUp() {
        RouletteTestSupport.reset()
        ids = listOf(
            storeRoulette("Lunch", 0, "Pizza", "Soup"),
            storeRoulette("Games", 1, "Chess", "Go"),
            storeRoulette("Films", 2, "Drama", "Comedy"),
        )
    }

    /**
     * count defaults to 3 to match setUp. The controller is returned so tests can drive the
     * lifecycle.
     */
    private fun openList(count: Int = 3) =
        Robolectric.buildActivity(ListRouletteActivity::class.java).setup().also { controller ->
            waitFor { controller.get().adapter?.itemCount == count }
        }

    private fun row(activity: ListRouletteActivity, position: Int) =
        activity.binding.rvListRoulette.findViewHolderForAdapterPosition(position) as RouletteListAdapter.ItemViewHolder

    private fun titles(activity: ListRouletteActivity) =
        (0 until activity.adapter!!.itemCount).map { row(activity, it).titleText.text.toString() }

    @Test
    fun showsEveryRouletteAndSelectingOneMakesItCurrent() {
        val activity = openList().get()
        assertEquals(listOf("Lunch", "Games", "Films"), titles(activity))

        // Tapping a card must finish the screen with RESULT_OK and store that roulette's id as
        // current.
        click(activity, row(activity, 1).cardLayout)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ids[1], prefs.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1))
    }

    @Test
    fun anEditFromTheListLeavesTheListTheStoredSelectionAndTheMainScreenAgreeing() {
        // commit writes synchronously, so the selection is in place before MainActivity reads it.
        prefs.edit().putLong("KEY_ID_ROULETTE_CURRENT_SELECTED", ids[0]).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.binding.tvInput.text.toString() == "Lunch" }
        // Each screen is built from the intent the previous one started, and its result is handed
        // back by hand: main to list to editor, then back to list and to main.
        click(main, main.binding.clShowList)
        val listRequest = shadowOf(main).nextStartedActivityForResult
        val list = Robolectric.buildActivity(ListRouletteActivity::class.java, listRequest.intent).setup().get()
        waitFor { list.adapter?.itemCount == 3 }

        click(list, row(list, 1).editButton)
        val editRequest = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(AddRouletteActivity::class.java, editRequest.intent).setup().get()
        waitFor { (editor.adapter?.itemCount ?: 0) > 1 }
        editor.binding.layoutTitleToolbar.tvInput.setText("Board games")
        click(editor, editor.binding.tvSave)
        waitFor { editor.isFinishing }
        // Passing the editor's result to the list makes it show the new title in the same
        // position.
        shadowOf(list).receiveResult(editRequest.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor { titles(list) == listOf("Lunch", "Board games", "Films") }

        list.onBackPressedDispatcher.onBackPressed()
        assertTrue(list.isFinishing)
        shadowOf(main).receiveResult(listRequest.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // After back, the stored selection is the edited roulette rather than Lunch, and the main
        // screen then shows its new title.
        assertEquals(ids[1], prefs.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1))
        waitFor { main.binding.tvInput.text.toString() == "Board games" }
    }

    @Test
    fun reorderSurvivesReopening() {
        val controller = openList()
        val activity = controller.get()
        val list = activity.binding.rvListRoulette
        // Dragging Lunch from position 0 to 2 gives Films, Games, Lunch.
        activity.touchCallback.onMove(list, row(activity, 0), row(activity, 2))
        controller.pause().stop()
        // The wait covers Lunch's stored index reaching 2 once the screen has stopped. A fresh
        // list must then read the new order.
        waitFor { db { dao, _ -> dao.getRouletteById(ids[0])!!.indexRoulette } == 2L }

        assertEquals(listOf("Films", "Games", "Lunch"), titles(openList().get()))
    }

    @Test
    fun deleteRemovesTheRouletteItsItemsAndItsSetting() {
        val activity = openList().get()
        // Deletes Lunch, the first row.
        click(activity, row(activity, 0).deleteButton)
        waitFor { activity.adapter?.itemCount == 2 }

        assertEquals(listOf("Games", "Films"), titles(activity))
        // The roulette, its items and its setting must all be gone, while Games' items stay
        // untouched.
        db { dao, settings ->
            assertNull(dao.getRouletteById(ids[0]))
            assertEquals(0, dao.getItemsByRouletteId(ids[0]).size)
            assertNull(settings.getSettingById(ids[0]))
            assertEquals(listOf("Chess", "Go"), dao.getItemsByRouletteId(ids[1]).map { it.name })
        }
    }

    @Test
    fun duplicateCopiesItemsAndSetting() {
        val activity = openList().get()
        // Tapping the subtitle of Games duplicates it, so the count goes from 3 to 4.
        click(activity, row(activity, 1).subtitleText)
        waitFor { activity.adapter?.itemCount == 4 }

        // The copy is the only entry whose id is not among the stored ids.
        val copy = activity.adapter!!.items.single { it.id !in ids }
        assertEquals("Games", copy.title)
        // The copied setting is awaited separately because it may be written after the list
        // updates.
        waitFor { db { _, settings -> settings.getSettingById(copy.id) } != null }
        db { dao, settings ->
            assertEquals(listOf("Chess" to 1, "Go" to 2), dao.getItemsByRouletteId(copy.id).map { it.name to it.rate })
            // The setting equals storeRoulette's values with only the id changed, and the original
            // Games still has its two items.
            assertEquals(SettingRouletteEntity(copy.id, 1, 2, 3, 4, 1, true, false), settings.getSettingById(copy.id))
            assertEquals(2, dao.getItemsByRouletteId(ids[1]).size)
        }
    }
}
