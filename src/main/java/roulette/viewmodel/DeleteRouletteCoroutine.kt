/*
 * Removes a roulette by its id in three DAO calls: its items first, then the roulette row, then
 * its setting. An exception skips the remaining calls.
 */
package roulette.viewmodel

import app.roulette.data.RouletteEntity

class DeleteRouletteCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val rouletteEntity: RouletteEntity
) {
    suspend operator fun invoke() {
        viewModel.rouletteRepository.rouletteDao.deleteItemsByRouletteId(rouletteEntity.id)
        viewModel.rouletteRepository.rouletteDao.deleteRouletteById(rouletteEntity.id)
        viewModel.settingDao.deleteSetting(rouletteEntity.id)
    }
}
