package app.dispatch

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Forwards a single callback to [target]:
 *
 * * [onApplyWindowInsets] applies the system bar insets to a view's side margins and to the
 *   premium screen's bottom padding.
 *
 * Its other callbacks (completing a gms task source, notifying ExoPlayer listeners) belong to
 * library code that is not built here.
 */
class ListenerAdapter(
    val target: Any,
    val kind: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 519: system bars
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view must have margin layout params, otherwise this cast throws.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = insets.left
        lp.rightMargin = insets.right
        // Assigning the params back makes the view apply the new margins.
        view.layoutParams = lp
        val binding = (target as NewPremiumActivity).binding
        binding.bottomBar.setPadding(0, 0, 0, insets.bottom)
        return windowInsets
    }
}
