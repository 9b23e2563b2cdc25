package handlers

import app.roulette.data.RouletteEntity
import com.fenbevik.roulette.views.activities.ListRouletteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A list row's duplicate action: stores a copy of the roulette with copies of its items, placed
 * with the original's index; the copy's setting follows once its id is known (insertedId).
 */
class RouletteItemMoveHandler(private val activity: ListRouletteActivity) :
    (RouletteEntity, Int) -> Unit {

    override fun invoke(roulette: RouletteEntity, position: Int) {
        val copy = RouletteEntity(roulette.title, roulette.indexRoulette)
        copy.items = roulette.items.mapTo(ArrayList()) { it.copy() }
        activity.copiedRouletteId = roulette.id
        activity.viewModel?.let { model ->
            CoroutineScope(Dispatchers.IO).launch {
                model.insertNewRouletteDuplicate(copy)
            }
        }
    }
}
