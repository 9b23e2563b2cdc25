package app.callbacks3;

import androidx.activity.OnBackPressedCallback;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import app.callbacks.CloseClickListener;

/**
 * Back on the new premium screen closes it as its close button does.
 */
public final class NewPremiumBackPressedCallback extends OnBackPressedCallback {
    public final NewPremiumActivity activity;

    public NewPremiumBackPressedCallback(NewPremiumActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        new CloseClickListener(this.activity, 1).invoke();
    }
}
