package app.callbacks3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

/**
 * After each layout the paywall learns how far its page can scroll (0 when the content fits) and
 * whether it can scroll at all; PaywallScrollListener turns scroll positions into a depth from it.
 */
public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final PremiumPaywallActivity activity;

    public ScrollLayoutListener(ScrollView scrollView, PremiumPaywallActivity activity) {
        this.scrollView = scrollView;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ScrollView scrollView = this.scrollView;
        View child = scrollView.getChildAt(0);
        if (child == null) {
            return;
        }
        int visibleHeight = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
        int maxScroll = Math.max(child.getHeight() - visibleHeight, 0);
        this.activity.maxScrollY = maxScroll;
        this.activity.setScrollable(maxScroll > 0);
    }
}
