/*
 * Fills each given roulette's items list from the DAO, appending to whatever it already holds,
 * then posts that same list object to rouletteList.
 */
package roulette.viewmodel

import app.roulette.data.RouletteEntity

class GetDataRouletteCoroutine(
    private val roulettes: ArrayList<RouletteEntity>,
    private val viewModel: AddRouletteViewModel,
) {
    suspend operator fun invoke() {
        for (roulette in roulettes) {
            roulette.items.addAll(viewModel.rouletteRepository.rouletteDao.getItemsByRouletteId(roulette.id))
        }
        viewModel.rouletteList.postValue(roulettes)
    }

}
