/*
 * Passes roulette and item reads and writes straight to RouletteDao and adds nothing of its own.
 * Only insertRoulette suspends. getAllRoulette returns LiveData that Room fills in the background.
 * The other calls block the caller, so they must run off the main thread, where Room refuses
 * synchronous queries by default.
 */
package com.fenbevik.roulette.db

import androidx.lifecycle.LiveData

class Repository(private val rouletteDao: RouletteDao) {

    suspend fun insertRoulette(rouletteEntity: RouletteEntity): Long {
        return rouletteDao.insertNewRoulette(rouletteEntity)
    }

    fun insertItemRoulette(itemRouletteEntity: ItemRouletteEntity) {
        rouletteDao.insertNewItemRoulette(itemRouletteEntity)
    }

    fun getDataItemRouletteByID(idNewRoulette: Long): List<ItemRouletteEntity> {
        return rouletteDao.getDataItemRouletteByID(idNewRoulette)
    }

    fun getAllRoulette(): LiveData<List<RouletteEntity>> {
        return rouletteDao.getAllRoulette()
    }

    fun updateItemRoulette(itemRouletteEntity: ItemRouletteEntity) {
        rouletteDao.updateItemRoulette(itemRouletteEntity)
    }

    fun updateRoulette(rouletteEntity: RouletteEntity) {
        rouletteDao.updateRoulette(rouletteEntity)
    }

    /**
     * Despite taking a roulette, this removes every item whose idRoulette equals its id and leaves
     * the roulette row.
     */
    fun deleteItemRoulette(rouletteEntity: RouletteEntity) {
        rouletteDao.deleteItemRoulette(rouletteEntity.id)
    }

    fun deleteItemRouletteById(itemRouletteEntity: ItemRouletteEntity) {
        rouletteDao.deleteItemRouletteById(itemRouletteEntity.id)
    }

    /**
     * Removes only the roulette row, so its items stay unless deleteItemRoulette is also called.
     */
    fun deleteRoulette(entity: RouletteEntity) {
        rouletteDao.deleteRoulette(entity.id)
    }
}
