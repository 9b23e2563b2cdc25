package com.fenbevik.roulette.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.roulette.data.RouletteDao
import app.roulette.data.RouletteDaoImpl
import app.roulette.data.RouletteDatabaseCallback
import app.roulette.data.SettingRouletteDao
import app.roulette.data.SettingRouletteDaoImpl
import kotlin.reflect.KClass

/**
 * The database class that Room.databaseBuilder looks up by name (AppDatabase + "_Impl"): it joins the schema
 * (RouletteDatabaseCallback) and the two DAOs, in the form Room's processor generates.
 */
class AppDatabase_Impl : AppDatabase() {
    private val rouletteDao: Lazy<RouletteDao> = lazy { RouletteDaoImpl(this) }

    private val settingRouletteDao: Lazy<SettingRouletteDao> = lazy { SettingRouletteDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = RouletteDatabaseCallback(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun clearAllTables() {
        performClear(false, *TABLES)
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(RouletteDao::class to emptyList(), SettingRouletteDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    override fun rouletteDao(): RouletteDao = rouletteDao.value

    override fun settingRouletteDao(): SettingRouletteDao = settingRouletteDao.value

    /** Called by the open delegate when a connection opens: starts tracking table changes on it. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    private companion object {
        val TABLES = arrayOf("ItemRouletteEntity", "RouletteEntity", "SettingRouletteEntity")
    }
}
