/*
 * Inserts each item under rouletteId after rewriting the caller's entry in place, setting id to 0
 * and isNewItem to false. An item copied from roulette 3 and inserted with rouletteId 7 ends up
 * with idRoulette 7.
 */
package roulette.viewmodel

import app.roulette.data.ItemRouletteEntity

class InsertDataCoroutine (
    private val entries: java.util.ArrayList<ItemRouletteEntity>,
    private val rouletteId: Long,
    private val viewModel: AddRouletteViewModel
){
    suspend operator fun invoke() {
        for (entry in entries) {
            entry.id = 0
            entry.isNewItem = false
            entry.idRoulette = rouletteId
            viewModel.rouletteRepository.rouletteDao.insertItem(entry)
        }
    }

}
