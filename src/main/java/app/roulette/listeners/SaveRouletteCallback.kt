package app.roulette.listeners

import androidx.lifecycle.Observer
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once a new roulette is stored, stores its items and its default settings under the id the
 * insertedId observer set; loadingState then finishes the editor with the result, as after an
 * edit.
 */
class SaveRouletteCallback(private val activity: AddRouletteActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        with(activity) {
            val id = rouletteId
            val vm = viewModel ?: return
            CoroutineScope(Dispatchers.IO).launch {
                vm.insertData(items, id)
                defaultSettings?.let { vm.insertSettingRoulette(it.copy(id = id)) }
                vm.loadingState.postValue(true)
            }
        }
    }
}
