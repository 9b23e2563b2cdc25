/*
 * Reads a roulette by id, fills its items from the same DAO, and posts it, or null when absent, to
 * roulette.
 */
package roulette.viewmodel

import app.roulette.data.ItemRouletteEntity

class LoadDataJob(
    private val viewModel: MainViewModel,
    private val rouletteId: Long,
) {
    fun run(){
        val roulette = viewModel.rouletteDao.getRouletteById(rouletteId)
        roulette?.let { it ->
            it.items = viewModel.rouletteDao.getItemsByRouletteId(it.id) as ArrayList<ItemRouletteEntity>
        }
        viewModel.roulette.postValue(roulette)
    }
}
