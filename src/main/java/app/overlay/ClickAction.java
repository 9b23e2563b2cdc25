package app.overlay;

import android.view.View;

import analytics.PlanType;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

/**
 * Click handler whose behaviour depends on kind. The owner's type must match the kind. Kind 0 (the
 * overlay presenter's action of the ad SDK, absent here) is not built.
 */
public final class ClickAction implements View.OnClickListener {

    public final int kind;

    public final Object owner;
    
    public ClickAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            
            // Any kind selects the annual plan on the owner, passing true.
            default:
                int index = NewPremiumActivity.INIT_MARKER;
                ((NewPremiumActivity) owner).
                selectPlan(PlanType.ANNUAL, true);
                break;
        }
    }
}
