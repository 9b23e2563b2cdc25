package app.callbacks3

import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * After each layout the paywall learns how far its page can scroll (0 when the content fits) and
 * whether it can scroll at all; PaywallScrollListener turns scroll positions into a depth from it.
 */
class ScrollLayoutListener(
    private val scrollView: ScrollView,
    private val activity: PremiumPaywallActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val child = scrollView.getChildAt(0) ?: return
        val visibleHeight = scrollView.height - scrollView.paddingTop - scrollView.paddingBottom
        val maxScroll = (child.height - visibleHeight).coerceAtLeast(0)
        activity.maxScrollY = maxScroll
        activity.scrollable = maxScroll > 0
    }
}
