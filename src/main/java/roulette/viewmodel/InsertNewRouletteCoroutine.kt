/*
 * Inserts one roulette. On success, the returned row id goes to insertedId and true goes to
 * insertSuccess. Any exception is caught and posts only false, leaving insertedId as it was.
 */
package roulette.viewmodel

import app.roulette.data.RouletteEntity

class InsertNewRouletteCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val rouletteEntity: RouletteEntity
) {
    suspend operator fun invoke() {
        try {
            val rouletteId = viewModel.rouletteRepository.rouletteDao.insertRoulette(rouletteEntity)
            viewModel.insertedId.postValue(rouletteId)
            viewModel.insertSuccess.postValue(true)
        } catch (e: Exception) {
            viewModel.insertSuccess.postValue(false)
        }
    }
}
