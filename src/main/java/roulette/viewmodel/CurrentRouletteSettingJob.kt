package roulette.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Started as a coroutine block (launch(Dispatchers.IO, block = CurrentRouletteSettingJob(vm, id,
 * null))); the continuation argument is not used.
 */
class CurrentRouletteSettingJob(
    private val viewModel: MainViewModel,
    private val rouletteId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        val it = viewModel.repository.dao.getSettingById(rouletteId)
        // Set on the main thread together with the flag that updateState compares it against, even
        // when null so observers also see a missing setting.
        withContext(Dispatchers.Main) {
            viewModel.settingLiveData.value = it
            // With no stored setting, remove-once-chosen is treated as off.
            if (it == null) {
                viewModel.isTurnOnRemoveOnceChosen = false
            } else {
                viewModel.isTurnOnRemoveOnceChosen = it.removeOnceChosen
            }
        }
    }
}
