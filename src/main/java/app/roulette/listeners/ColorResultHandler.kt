package app.roulette.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenbevik.roulette.views.activities.AddRouletteActivity

/**
 * Gives the item whose colour was clicked the colour that ColorSelectionActivity returns.
 */
class ColorResultHandler(private val activity: AddRouletteActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val color = result.data?.getIntExtra("COLOR_SELECT_EXTRA", -1) ?: return
        with(activity) {
            items.getOrNull(colorItemPosition)?.let {
                it.color = color
                // Row 0 is the header, so the item sits one row further down.
                adapter?.notifyItemChanged(colorItemPosition + 1)
            }
        }
    }
}
