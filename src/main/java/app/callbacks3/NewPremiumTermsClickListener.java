/*
 * Opens the terms of use in WebViewActivity when the terms link on the new premium screen is
 * tapped.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenbevik.roulette.views.WebViewActivity;
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.AppExtensions;

public final class NewPremiumTermsClickListener implements View.OnClickListener {
    public final NewPremiumActivity activity;

    public NewPremiumTermsClickListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = NewPremiumActivity.INIT_MARKER;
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
