package N6

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * The paywall drawn edge to edge, as app.dispatch.ListenerAdapter does it for the new premium
 * screen: the system bars' side insets become the view's side margins, and the bottom inset pads
 * the bottom bar.
 */
class ViewInsetsListener(private val activity: PremiumPaywallActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = insets.left
        lp.rightMargin = insets.right
        view.layoutParams = lp
        activity.binding.frameLayout.setPadding(0, 0, 0, insets.bottom)
        return windowInsets
    }
}
