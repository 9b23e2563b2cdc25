/*
 * Copies the stored setting of roulette oldId onto roulette newId through the setting DAO.
 */
package roulette.viewmodel

class CloneSettingCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val oldId: Long,
    private val newId: Long
) {
    suspend operator fun invoke() {
        viewModel.settingDao.copySetting(oldId, newId)
    }
}
