/*
 * Room generates the SQL access for roulette_table and item_roulette_data from these annotations.
 * Items link to a roulette only through idRoulette, and no foreign key is declared, so nothing
 * cascades between the tables.
 */
package com.fenbevik.roulette.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RouletteDao {

    /**
     * REPLACE deletes any row with the same primary key before inserting, and the returned Long is
     * the inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewRoulette(rouletteEntity: RouletteEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewItemRoulette(itemRouletteEntity: ItemRouletteEntity)

    @Query("DELETE FROM roulette_table where id = :id")
    fun deleteRoulette(id: Long)

    /**
     * Bulk removal by parent, matching idRoulette rather than the item's own id.
     */
    @Query("DELETE FROM item_roulette_data where idRoulette = :id")
    fun deleteItemRoulette(id: Long)

    @Query("DELETE FROM item_roulette_data where id = :id")
    fun deleteItemRouletteById(id: Long)

    /**
     * Rows are matched by primary key id, so an entity whose id is absent changes nothing.
     */
    @Update
    fun updateRoulette(rouletteEntity: RouletteEntity)

    @Update
    fun updateItemRoulette(itemRouletteEntity: ItemRouletteEntity)

    /**
     * Items come back sorted by indexItem, and the list is empty when the roulette has none.
     */
    @Query("SELECT * from item_roulette_data where idRoulette= :id ORDER BY indexItem")
    fun getDataItemRouletteByID(id: Long): List<ItemRouletteEntity>

    @Query("SELECT * from roulette_table where id= :id")
    fun getDataRouletteByID(id: Long): RouletteEntity

    @Query("SELECT * from roulette_table ORDER BY indexRoulette")
    fun getAllRoulette(): LiveData<List<RouletteEntity>>
}
