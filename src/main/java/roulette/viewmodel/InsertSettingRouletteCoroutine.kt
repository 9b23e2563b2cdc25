/*
 * Stores one roulette setting through the setting DAO with no error handling, so exceptions reach
 * the caller.
 */
package roulette.viewmodel

import app.roulette.data.SettingRouletteEntity

class InsertSettingRouletteCoroutine(
    private val viewModel: AddRouletteViewModel,
    private val setting: SettingRouletteEntity
) {
    suspend operator fun invoke() {
        viewModel.settingDao.insertSetting(setting)
    }
}
