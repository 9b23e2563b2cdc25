package app.callbacks3;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

/**
 * The privacy link of the other paywall: the same as {@link NewPremiumPrivacyClickListener}.
 */
public final class PrivacyPolicyClickListener extends NewPremiumPrivacyClickListener {
    public PrivacyPolicyClickListener(PremiumPaywallActivity activity) {
        super(activity);
    }
}
