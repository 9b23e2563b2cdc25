package handlers

import android.content.Intent
import app.roulette.data.RouletteEntity
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import com.fenbevik.roulette.views.activities.ListRouletteActivity
import com.google.gson.Gson

/**
 * A list row's edit (isEdit true: opens the editor on it) and delete (false) actions. Deleting
 * removes the roulette with its items and setting; the list follows from the database, and the
 * selection is saved again on leaving in case the current roulette was the one deleted.
 */
class RouletteItemClickHandler(private val activity: ListRouletteActivity) :
    (RouletteEntity, Boolean) -> Unit {

    override fun invoke(roulette: RouletteEntity, isEdit: Boolean) {
        if (isEdit) {
            val intent = Intent(activity, AddRouletteActivity::class.java)
            intent.putExtra(AddRouletteActivity.EVENT_EDIT, Gson().toJson(roulette))
            activity.activityResultLauncher.launch(intent)
        } else {
            activity.hasSelection = true
            activity.viewModel?.deleteRoulette(roulette)
        }
    }
}
