/*
 * Holds one lazily built Room database named app_db per process, reached through getInstance, and
 * hands out the two DAOs from it.
 */
package com.fenbevik.roulette.db

import android.content.ContextWrapper
import androidx.room.Room
import androidx.room.RoomDatabase
import app.roulette.data.RouletteDao
import app.roulette.data.SettingRouletteDao

abstract class AppDatabase : RoomDatabase() {
  abstract fun rouletteDao(): RouletteDao
  abstract fun settingRouletteDao(): SettingRouletteDao
  companion object {
    @Volatile
    private var instance: AppDatabase? = null

    fun getInstance(context: ContextWrapper): AppDatabase {
      return instance
        ?: synchronized(this) {
          // A second null check under the lock stops two racing threads from each building a
          // database.
          instance ?: Room
            .databaseBuilder(
              context.applicationContext,
              AppDatabase::class.java, "app_db"
            )
            .build()
            .also {
              instance = it
            }
        }
    }
  }
}
