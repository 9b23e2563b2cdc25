/*
 * Declares the insert, read, update and delete operations for roulettes and their items.
 * insertRoulette is the only suspend function. getAllRouletteFlow returns LiveData, and the other
 * functions return plain values.
 */
package app.roulette.data

import androidx.lifecycle.LiveData

interface RouletteDao {
    /**
     * Returns the row id of the inserted roulette.
     */
    suspend fun insertRoulette(roulette: RouletteEntity): Long

    fun insertItem(item: ItemRouletteEntity)

    fun getAllRouletteFlow(): LiveData<List<RouletteEntity>>

    fun getAllRoulettes(): List<RouletteEntity>

    fun getRouletteById(id: Long): RouletteEntity?

    fun getItemsByRouletteId(idRoulette: Long): List<ItemRouletteEntity>

    fun updateRoulette(roulette: RouletteEntity)

    fun updateItem(item: ItemRouletteEntity)

    fun deleteRouletteById(id: Long)

    fun deleteItemById(id: Long)

    fun deleteItemsByRouletteId(idRoulette: Long)

}
