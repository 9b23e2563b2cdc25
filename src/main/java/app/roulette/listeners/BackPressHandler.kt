package app.roulette.listeners

import androidx.activity.OnBackPressedCallback
import com.fenbevik.roulette.views.activities.AddRouletteActivity

/**
 * Back in the roulette editor goes the same way as its back icon: ask first if anything changed.
 */
class BackPressHandler(private val activity: AddRouletteActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.confirmChanges()
    }
}
