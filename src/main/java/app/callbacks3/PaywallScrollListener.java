/*
 * Tracks the deepest point reached on the premium paywall as a percentage in steps of 25. The
 * maximum is kept in PremiumPaywallActivity.maxScrollDepth.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PaywallScrollListener implements View.OnScrollChangeListener {
    public final PremiumPaywallActivity activity;

    public PaywallScrollListener(PremiumPaywallActivity premiumPaywallActivity) {
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PremiumPaywallActivity activity = this.activity;
        int maxScrollY = activity.maxScrollY;
        // Skipped while maxScrollY is zero or negative, which also avoids dividing by zero.
        if (maxScrollY > 0) {
            // Scroll depth in percent, rounded to steps of 25
            int depth = MathKt.roundToInt(RangesKt.coerceIn((float) scrollY / maxScrollY * 100.0F, 0.0F, 100.0F) / 25.0F) * 25;
            // Example: scrollY 90 of 600 is 15 percent, or 0.6 steps; this rounds to 1, giving 25.
            // The stored depth only grows.
            if (depth > activity.maxScrollDepth) {
                activity.maxScrollDepth = depth;
            }
        }
    }
}
