/*
 * Opens the terms of use in WebViewActivity when the terms link on the premium paywall is tapped.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenbevik.roulette.views.WebViewActivity;
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.AppExtensions;

public final class PaywallTermsClickListener implements View.OnClickListener {
    public final PremiumPaywallActivity activity;

    public PaywallTermsClickListener(PremiumPaywallActivity premiumPaywallActivity) {
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = PremiumPaywallActivity.INIT_MARKER;
        Context context = this.activity;
        // AppExtensions.canNavigate gates the launch; when it returns false the tap does nothing.
        if (AppExtensions.canNavigate(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The terms screen key is passed as the ACTIVITY_INFO_EXTRA value, for WebViewActivity
            // to read when choosing what to show.
            intent.putExtra("ACTIVITY_INFO_EXTRA", "SCREEN_TERM_OF_USE_EXTRA");
            context.startActivity(intent);
        }
    }
}
