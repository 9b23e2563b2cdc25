package app.roulette.listeners

import android.content.Intent
import app.roulette.data.ItemRouletteEntity
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import com.fenbevik.roulette.views.activities.ColorSelectionActivity

/**
 * An item row's colour (isColor true) and delete (false) actions in the roulette editor.
 */
class ItemClickHandler(private val activity: AddRouletteActivity) :
    (ItemRouletteEntity, Int, Boolean) -> Unit {

    override fun invoke(item: ItemRouletteEntity, position: Int, isColor: Boolean) {
        with(activity) {
            if (isColor) {
                // The chosen colour comes back to ColorResultHandler for the item at this position.
                colorItemPosition = position
                val intent = Intent(this, ColorSelectionActivity::class.java)
                intent.putExtra("LIST_COLOR_EXTRA", gson.toJson(items))
                intent.putExtra("COLOR_SELECT_EXTRA", item.color)
                resultLauncher.launch(intent)
            } else {
                items.removeAt(position)
                // Only stored items need deleting from the database on save.
                if (!item.isNewItem) {
                    deletedItems.add(item)
                }
                adapter?.setList(items, true)
            }
        }
    }
}
