/*
 * Drives the roulette editor screen under Robolectric and checks what it writes to the database
 * and preferences. The cases are creation with weighted items and default settings, the default
 * title, editing with delete, add, weight change and reorder, reorder mode across a pause, the
 * discard prompt, and colour picking. editor optionally reads a stored roulette with its items,
 * passes it as JSON in the EVENT_EDIT extra, and waits for the adapter to fill. Taps go through
 * RouletteTestSupport.click, and saves are awaited with waitFor before the results are read back
 * through db.
 */
package com.fenbevik.roulette.views.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.SpecialEffect
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.RouletteTestSupport.click
import com.fenbevik.roulette.views.activities.RouletteTestSupport.db
import com.fenbevik.roulette.views.activities.RouletteTestSupport.prefs
import com.fenbevik.roulette.views.activities.RouletteTestSupport.storeRoulette
import com.fenbevik.roulette.views.activities.RouletteTestSupport.waitFor
import com.fenbevik.roulette.views.activities.adapter.AddRouletteAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddRouletteActivityTest {

    @Before
    fun setUp() = RouletteTestSupport.reset()

    /**
     * Item index i sits at adapter position i + 1, one row ahead of the items. The cast fails the
     * test if that row has not been bound yet.
     */
    private fun row(activity: AddRouletteActivity, index: Int) =
        activity.binding.recyclerView.findViewHolderForAdapterPosition(index + 1) as AddRouletteAdapter.ViewHolder

    /** Types as a user does: the row stores text only while its field has focus. */
    private fun type(activity: AddRouletteActivity, index: Int, name: String?, weight: Int?) {
        val row = row(activity, index)
        // A null name or weight leaves that field alone, so a test can change only the weight of
        // an existing row.
        name?.let { row.inputName.requestFocus(); row.inputName.setText(it) }
        weight?.let { row.inputRate.requestFocus(); row.inputRate.setText(it.toString()) }
    }

    private fun editor(roulette: Long? = null): AddRouletteActivity {
        val intent = Intent(RouletteTestSupport.app, AddRouletteActivity::class.java)
        roulette?.let { id ->
            val entity = db { dao, _ -> dao.getRouletteById(id)!!.apply { items.addAll(dao.getItemsByRouletteId(id)) } }
            intent.putExtra(AddRouletteActivity.EVENT_EDIT, Gson().toJson(entity))
        }
        val activity = Robolectric.buildActivity(AddRouletteActivity::class.java, intent).setup().get()
        // More than one row means the item rows after position 0 exist, so row() can reach them.
        waitFor { (activity.adapter?.itemCount ?: 0) > 1 }
        return activity
    }

    @Test
    fun createsRouletteWithWeightedItemsDefaultSettingsAndMakesItCurrent() {
        // These defaults are stored before the editor opens. They reappear in the expected setting
        // below as speed 1 and tap-to-stop true.
        prefs.edit().putInt("KEY_RAFFLE_SPEED_DEFAULT", 1).putBoolean("KEY_TAP_TO_STOP_DEFAULT", true).apply()
        val activity = editor()
        activity.binding.layoutTitleToolbar.tvInput.setText("Lunch")
        // The add tap supplies the row that type fills at index 2.
        click(activity, activity.binding.imgAddItem)
        type(activity, 0, "Pizza", 1)
        type(activity, 1, "Soup", 2)
        type(activity, 2, "Salad", 3)
        click(activity, activity.binding.tvSave)
        waitFor { activity.isFinishing }

        // Saving stores the new roulette as the current selection. The -1 fallback makes a missing
        // key fail the later lookups.
        val id = prefs.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        db { dao, settings ->
            assertEquals("Lunch", dao.getRouletteById(id)!!.title)
            val items = dao.getItemsByRouletteId(id)
            assertEquals(listOf("Pizza", "Soup", "Salad"), items.map { it.name })
            assertEquals(listOf(1, 2, 3), items.map { it.rate })
            // The expected entity combines the defaults set above (speed 1, tap-to-stop true) with
            // the first enum entries, 0 and false for the other fields.
            val defaults = SettingRouletteEntity(id, 1, BackgroundMusic.DrumRoll1.ordinal, DecisionSound.SFX1.ordinal,
                SpecialEffect.Shift1Before.ordinal, 0, false, true)
            assertEquals(defaults, settings.getSettingById(id))
        }
        // The main screen opens on it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.binding.tvInput.text.toString() == "Lunch" }
        assertEquals(3, main.rouletteData!!.items.size)
    }

    @Test
    fun emptyTitleSavesAsTheDefaultTitle() {
        // Nothing is typed, so the empty title must be saved as the title_default_roulette string.
        val activity = editor()
        click(activity, activity.binding.tvSave)
        waitFor { activity.isFinishing }
        val id = prefs.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1)
        assertEquals(activity.getString(R.string.title_default_roulette), db { dao, _ -> dao.getRouletteById(id)!!.title })
    }

    @Test
    fun editRenamesAddsDeletesWeighsAndReorders() {
        // storeRoulette gives Pizza, Soup and Salad the weights 1, 2 and 3.
        val id = storeRoulette("Lunch", 0, "Pizza", "Soup", "Salad")
        val activity = editor(id)
        activity.binding.layoutTitleToolbar.tvInput.setText("Dinner")
        // Deleting row 1 removes Soup and leaves Pizza and Salad. The added row is then index 2,
        // which gets Curry with weight 4, and row 0 keeps the name Pizza while its weight becomes
        // 5.
        click(activity, row(activity, 1).delete)
        click(activity, activity.binding.imgAddItem)
        type(activity, 2, "Curry", 4)
        type(activity, 0, null, 5)
        // Reorder mode: drag Salad above Pizza, then back to editing.
        click(activity, activity.binding.layoutTitleToolbar.tvMode)
        // onMove is called directly to move Salad (row 1) above Pizza. That gives Salad, Pizza,
        // Curry with the weights 3, 5, 4 that are asserted below.
        activity.itemTouchCallback.onMove(activity.binding.recyclerView, row(activity, 1), row(activity, 0))
        click(activity, activity.binding.layoutTitleToolbar.tvMode)
        click(activity, activity.binding.tvSave)
        waitFor { activity.isFinishing }
        // The stored title is awaited separately because the screen can finish before the
        // background write is visible.
        waitFor { db { dao, _ -> dao.getRouletteById(id)!!.title } == "Dinner" }

        val items = db { dao, _ -> dao.getItemsByRouletteId(id) }
        assertEquals(listOf("Salad", "Pizza", "Curry"), items.map { it.name })
        assertEquals(listOf(3, 5, 4), items.map { it.rate })
        // No saved item may keep the isNewItem flag, including the Curry row added in this
        // session.
        assertFalse(items.any { it.isNewItem })
    }

    @Test
    fun reorderModeKeepsSaveAndAddHiddenAcrossAPause() {
        // No extra is passed, so the screen opens on a new roulette.
        val controller = Robolectric.buildActivity(AddRouletteActivity::class.java).setup()
        val activity = controller.get()
        click(activity, activity.binding.layoutTitleToolbar.tvMode)
        // After this pause and resume, mode must still be reorder, with save and add hidden.
        controller.pause().resume()
        assertEquals(View.GONE, activity.binding.tvSave.visibility)
        assertEquals(View.GONE, activity.binding.imgAddItem.visibility)
    }

    @Test
    fun leavingWithUnsavedChangesAsksToDiscard() {
        val id = storeRoulette("Lunch", 0, "Pizza", "Soup")
        val activity = editor(id)
        // Changing the title counts as an unsaved change, so back must prompt instead of
        // finishing.
        activity.binding.layoutTitleToolbar.tvInput.setText("Dinner")
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // The discard button is found by its text instead of by position, so the test does not
        // depend on whether positive or negative carries editing_confirm_body.
        val buttons = listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).map { dialog.getButton(it) as Button }
        buttons.first { it.text == activity.getString(R.string.editing_confirm_body) }.performClick()
        waitFor { activity.isFinishing }
        // After the discard, the stored title is still the original one.
        assertEquals("Lunch", db { dao, _ -> dao.getRouletteById(id)!!.title })
    }

    @Test
    fun pickedColourGoesToTheClickedItem() {
        val activity = editor()
        // Tapping the colour swatch of item index 1 must start ColorSelectionActivity for a
        // result.
        click(activity, row(activity, 1).color)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ColorSelectionActivity::class.java.name, request.intent.component!!.className)

        // The picker is built from the exact intent the editor requested, and cell 5 of its grid
        // is tapped.
        val picker = Robolectric.buildActivity(ColorSelectionActivity::class.java, request.intent).setup().get()
        val grid = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvListColor)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertTrue(picker.isFinishing)

        val chosen = picker.resources.getIntArray(R.array.roulette_colors)[5]
        // The picker's result code and intent are handed to the editor under the original request
        // intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(chosen, activity.items[1].color)
        // Row 0 keeps the first palette colour, which shows the result went only to the tapped
        // row.
        assertEquals(activity.resources.getIntArray(R.array.roulette_colors)[0], activity.items[0].color)
    }
}
