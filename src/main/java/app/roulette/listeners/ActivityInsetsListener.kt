package app.roulette.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenbevik.roulette.views.activities.AddRouletteActivity

/**
 * Keeps the editor clear of the status bar and lifts the save button above the navigation bar
 * or the keyboard, whichever is higher; bottomPadding keeps that height for select mode's list.
 */
class ActivityInsetsListener(
    private val activity: AddRouletteActivity,
    private val layoutParams: ViewGroup.MarginLayoutParams,
    private val originalMargin: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        with(activity) {
            binding.root.setPadding(0, bars.top, 0, 0)
            layoutParams.bottomMargin = originalMargin + bars.bottom
            binding.tvSave.layoutParams = layoutParams
            bottomPadding = bars.bottom
        }
        return insets
    }
}
