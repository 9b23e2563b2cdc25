package com.fenbevik.roulette.db

import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun storesRouletteWithItemsAndSettingAndReadsThemBack() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val dao = db.rouletteDao()
        val id = dao.insertRoulette(RouletteEntity("Lunch", 0))
        val other = dao.insertRoulette(RouletteEntity("Other", 1))
        dao.insertItem(ItemRouletteEntity(id, "Pizza", 1, 1, false, 3))
        dao.insertItem(ItemRouletteEntity(id, null, 2, 0, true, 1))
        dao.insertItem(ItemRouletteEntity(other, "Soup", 3, 0, false, 1))
        db.settingRouletteDao().insertSetting(SettingRouletteEntity(id, 2, 1, 3, 0, 4, true, false))

        assertEquals("Lunch", dao.getRouletteById(id)!!.title)
        val items = dao.getItemsByRouletteId(id)
        assertEquals(listOf(null, "Pizza"), items.map { it.name })
        assertEquals(listOf(1, 3), items.map { it.rate })
        assertEquals(SettingRouletteEntity(id, 2, 1, 3, 0, 4, true, false), db.settingRouletteDao().getSettingById(id))
        assertNull(db.settingRouletteDao().getSettingById(other))
    }
}
