/*
 * After each layout pass, works out how far the premium screen's scroll view can scroll and stores
 * that range on NewPremiumActivity. NewPremiumScrollListener later divides scroll positions by
 * maxScrollY, and the purchase click reads isScrollable.
 */
package app.callbacks3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

public final class NewPremiumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final NewPremiumActivity activity;

    public NewPremiumLayoutListener(ScrollView scrollView, NewPremiumActivity newPremiumActivity) {
        this.scrollView = scrollView;
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int marker = NewPremiumActivity.INIT_MARKER;
        ScrollView scrollView = this.scrollView;
        boolean scrollable = false;
        View child = scrollView.getChildAt(0);
        // Layout can run before the content child exists; the activity's previous values are then
        // left unchanged.
        if (child == null) {
            return;
        }
        // How far the content can be scrolled
        int visibleHeight = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
        // Example: a 1000 px view with 50 px top and bottom padding shows 900 px, so 1500 px of
        // content gives a range of 600.
        int maxScroll = child.getHeight() - visibleHeight;
        // Content shorter than the view gives a negative range. Clamping it to zero marks the page
        // as not scrollable and stops the scroll listener from dividing by it.
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        NewPremiumActivity activity = this.activity;
        activity.maxScrollY = maxScroll;
        activity.isScrollable = maxScroll > 0 ? true : scrollable;
    }
}
