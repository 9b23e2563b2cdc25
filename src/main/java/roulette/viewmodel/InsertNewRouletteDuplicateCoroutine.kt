/*
 * Inserts a roulette and then each of its items under the newly returned id, reporting the outcome
 * through duplicateSuccess.
 */
package roulette.viewmodel

import app.roulette.data.RouletteEntity

class InsertNewRouletteDuplicateCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val rouletteEntity: RouletteEntity
) {
    suspend operator fun invoke() {
        try {
            val rouletteId = viewModel.rouletteRepository.rouletteDao.insertRoulette(rouletteEntity)
            // The id is posted before the items are copied. If an item insert throws, the new
            // roulette row and insertedId stay in place while duplicateSuccess gets false.
            viewModel.insertedId.postValue(rouletteId)
            for (entry in rouletteEntity.items) {
                entry.id = 0
                entry.isNewItem = false
                entry.idRoulette = rouletteId
                viewModel.rouletteRepository.rouletteDao.insertItem(entry)
            }
            viewModel.duplicateSuccess.postValue(true)
        } catch (e: Exception) {
            viewModel.duplicateSuccess.postValue(false)
        }
    }
}
