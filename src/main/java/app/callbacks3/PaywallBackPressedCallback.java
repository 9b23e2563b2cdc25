/*
 * An enabled back handler for the paywall that hands each back press to ViewActionSupplier with
 * kind 1.
 */
package app.callbacks3;

import androidx.activity.OnBackPressedCallback;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import app.ads.ViewActionSupplier;

/**
 * Back on the paywall closes it as its close button does.
 */
public final class PaywallBackPressedCallback extends OnBackPressedCallback {
    public final PremiumPaywallActivity activity;

    public PaywallBackPressedCallback(PremiumPaywallActivity activity) {
        // Passing true enables the callback from construction, so it intercepts back at once.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        new ViewActionSupplier(this.activity, 1).invoke();
    }
}
