package roulette.viewmodel

class CurrentRouletteSettingJob(
    private val viewModel: MainViewModel,
    private val rouletteId: Long,
) {
    suspend fun run(){
        val it = viewModel.repository.dao.getSettingById(rouletteId)
        // Posted even when null so observers also see a missing setting.
        viewModel.settingLiveData.postValue(it)
        // With no stored setting, remove-once-chosen is treated as off.
        if (it == null) {
            viewModel.isSettingEnabled = false
        } else {
            viewModel.isSettingEnabled = it.removeOnceChosen
        }
    }
}
