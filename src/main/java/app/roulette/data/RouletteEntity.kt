/*
 * Room row for one roulette; an id of 0 on insert lets SQLite assign the key.
 */
package app.roulette.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class RouletteEntity(
    var title: String = "",
    var indexRoulette: Long = 0,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Ignored by Room, so items are never stored with this row.
     */
    @Ignore
    var items: ArrayList<ItemRouletteEntity> = ArrayList()
}
