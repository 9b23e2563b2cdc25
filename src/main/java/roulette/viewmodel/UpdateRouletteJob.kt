/*
 * Writes the given roulette entity back through the repository's DAO without posting any result.
 */
package roulette.viewmodel

import app.roulette.data.RouletteEntity

class UpdateRouletteJob(
    private val viewModel: AddRouletteViewModel,
    private val rouletteEntity: RouletteEntity,
) {
    fun run() {
        viewModel.rouletteRepository.run {
            this.rouletteDao.updateRoulette(rouletteEntity)
        }
    }
}
