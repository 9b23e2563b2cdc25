/*
 * Tracks the deepest point reached on the new premium screen as a percentage in steps of 25. The
 * maximum is kept in NewPremiumActivity.maxScrollDepth, which the purchase click logs.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class NewPremiumScrollListener implements View.OnScrollChangeListener {
    public final NewPremiumActivity activity;

    public NewPremiumScrollListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NewPremiumActivity activity = this.activity;
        int maxScrollY = activity.maxScrollY;
        // Skipped until the layout listener has stored a positive range, which also avoids
        // dividing by zero.
        if (maxScrollY > 0) {
            // Scroll depth in percent, rounded to steps of 25
            int depth = MathKt.roundToInt(RangesKt.coerceIn((float) scrollY / maxScrollY * 100.0F, 0.0F, 100.0F) / 25.0F) * 25;
            // Example: scrollY 330 of 600 is 55 percent, or 2.2 steps; this rounds to 2, giving
            // 50. The stored depth only grows, so scrolling back up keeps 50.
            if (depth > activity.maxScrollDepth) {
                activity.maxScrollDepth = depth;
            }
        }
    }
}
