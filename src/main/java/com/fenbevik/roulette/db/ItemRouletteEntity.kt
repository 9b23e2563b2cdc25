/*
 * Room row for one roulette item, tied to its roulette by idRoulette and ordered within it by
 * indexItem.
 */
package com.fenbevik.roulette.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "item_roulette_data")
data class ItemRouletteEntity(
    var idRoulette: Long,
    var name: String?,
    var color: Int = 0,
    var indexItem: Int = 0,
    var isNewItem: Boolean = false,
    var rate: Int = 1
) {
    /**
     * Declared in the body, so equals and copy ignore it, and zero lets Room assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
