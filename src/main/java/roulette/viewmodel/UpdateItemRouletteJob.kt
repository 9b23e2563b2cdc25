/*
 * Applies an item edit to the database through the add-roulette view model's repository and
 * reports the outcome through loadingState.
 */
package roulette.viewmodel

import app.roulette.data.ItemRouletteEntity

class UpdateItemRouletteJob(
    private val itemsToUpdate: ArrayList<ItemRouletteEntity>,
    private val itemsToInsert: ArrayList<ItemRouletteEntity>,
    private val itemsToDelete: ArrayList<ItemRouletteEntity>?,
    private val viewModel: AddRouletteViewModel,
) {
    /**
     * Runs update, insert, then delete in order. Any exception skips the remaining steps and posts
     * false; posts true only when all finish.
     */
    fun run() {
        try {
            itemsToUpdate.forEach {
                viewModel.rouletteRepository.run {
                    this.rouletteDao.updateItem(it)
                }
            }
            itemsToInsert.forEach {
                // Cleared on each entity before its insert, and it stays cleared even if a later
                // write fails.
                it.isNewItem = false
                viewModel.rouletteRepository.run {
                    this.rouletteDao.insertItem(it)
                }
            }
            // A null delete list skips deletion, and items are removed by id alone.
            itemsToDelete?.forEach {
                viewModel.rouletteRepository.run {
                    this.rouletteDao.deleteItemById(it.id)
                }
            }
            viewModel.loadingState.postValue(true)
        } catch (e: Exception) {
            viewModel.loadingState.postValue(false)
        }
    }
}
