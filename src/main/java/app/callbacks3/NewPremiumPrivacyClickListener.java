package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenbevik.roulette.views.WebViewActivity;

import analytics.AppExtensions;

/**
 * The privacy link of both paywalls opens the privacy policy page, where a web view can be made.
 */
public class NewPremiumPrivacyClickListener implements View.OnClickListener {
    public final Context activity;

    public NewPremiumPrivacyClickListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        if (AppExtensions.canNavigate(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("ACTIVITY_INFO_EXTRA", "SCREEN_PRIVACY_POLICY_EXTRA");
            context.startActivity(intent);
        }
    }
}
