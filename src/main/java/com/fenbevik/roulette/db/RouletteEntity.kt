/*
 * Room row for a roulette, read back in indexRoulette order.
 */
package com.fenbevik.roulette.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "roulette_table")
data class RouletteEntity(
    var title: String = "",
    var indexRoulette: Long = 0
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Room ignores this list, so items must be loaded separately by idRoulette, and equals skips
     * it.
     */
    @Ignore
    var listItem = ArrayList<ItemRouletteEntity>()
}
