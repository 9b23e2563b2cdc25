/*
 * Runs AddRouletteViewModel's database jobs against the test database and checks that each job
 * touches only the rows it is given. Rows are made with storeRoulette, and each test also stores a
 * second roulette whose rows must come out unchanged.
 */
package roulette.viewmodel

import app.roulette.data.ItemRouletteEntity
import com.fenbevik.roulette.views.activities.RouletteTestSupport
import com.fenbevik.roulette.views.activities.RouletteTestSupport.db
import com.fenbevik.roulette.views.activities.RouletteTestSupport.storeRoulette
import com.fenbevik.roulette.views.activities.RouletteTestSupport.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs where a wrong id or a swapped list would still leave the edited roulette looking right. */
@RunWith(RobolectricTestRunner::class)
class AddRouletteJobsTest {
    private lateinit var viewModel: AddRouletteViewModel

    @Before
    fun setUp() {
        RouletteTestSupport.reset()
        viewModel = AddRouletteViewModel(RouletteTestSupport.app)
    }

    @Test
    fun itemUpdateUpdatesInsertsAndDeletesOnlyTheGivenItems() {
        val first = storeRoulette("First", 0, "A", "B", "C")
        val second = storeRoulette("Second", 1, "D")
        val stored = db { dao, _ -> dao.getItemsByRouletteId(first) }
        // The item deleted has the id of another roulette: that roulette's items stay.
        val deleted = stored.first { it.id == second }
        // The kept items get rate 7, so that an update which was skipped or which inserted a copy
        // would show in the counts and rates below.
        val kept = ArrayList(stored.filter { it !== deleted }.onEach { it.rate = 7 })
        val added = ItemRouletteEntity(0x00FF00, 3, first).apply { name = "E" }

        // The job runs on the IO dispatcher inside runBlocking, and the test waits for it to
        // return before reading the database.
        runBlocking(Dispatchers.IO) {
            viewModel.updateItemRouletteJob(kept, arrayListOf(added), arrayListOf(deleted))
        }

        db { dao, _ ->
            val items = dao.getItemsByRouletteId(first)
            // Expected order: the two kept items in their stored order, then E. The added row
            // reads back with rate 1, and every row is stored with isNewItem false.
            assertEquals(kept.map { it.name } + "E", items.map { it.name })
            assertEquals(listOf(7, 7, 1), items.map { it.rate })
            assertEquals(listOf(false, false, false), items.map { it.isNewItem })
            assertEquals(listOf("D"), dao.getItemsByRouletteId(second).map { it.name })
        }
    }

    @Test
    fun deleteRemovesOnlyThatRoulettesRowsAndSetting() {
        val first = storeRoulette("First", 0, "A", "B")
        val second = storeRoulette("Second", 1, "C", "D")
        viewModel.deleteRoulette(db { dao, _ -> dao.getRouletteById(first)!! })
        // deleteRoulette works in the background, so the test polls until the setting row is gone
        // before it checks the roulette, its items and the other roulette.
        waitFor { db { _, settings -> settings.getSettingById(first) } == null }

        db { dao, settings ->
            assertNull(dao.getRouletteById(first))
            assertEquals(0, dao.getItemsByRouletteId(first).size)
            assertEquals(listOf("C", "D"), dao.getItemsByRouletteId(second).map { it.name })
            assertNotNull(settings.getSettingById(second))
        }
    }
}
