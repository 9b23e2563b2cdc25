/*
 * Loads the items of one roulette id and posts them to the view model's rouletteItems.
 */
package roulette.viewmodel

class GetDataItemRouletteByIdCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val rouletteId: Long
) {
    suspend operator fun invoke() {
        viewModel.rouletteItems.postValue(viewModel.rouletteRepository.rouletteDao.getItemsByRouletteId(rouletteId))
    }
}
