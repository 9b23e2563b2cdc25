package app.overlay;

import android.view.View;

import analytics.PlanType;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import errors.ErrorEvent;

import events.EventDispatcher;

/**
 * Click handler whose behaviour depends on kind. The owner's type must match the kind.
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
            
            // Any kind other than 0 selects the annual plan on the owner, passing true.
            default:
                int index = NewPremiumActivity.noneIndex;
                ((NewPremiumActivity) owner).
                selectPlan(PlanType.ANNUAL, true);
                break;

            case 0:
                EventDispatcher eventSink = ((OverlayPresenter_) owner).eventSink;
                // Failures, including Errors, are reported instead of propagating out of the
                // click.
                try {
                    eventSink.performAction();
                } catch (Throwable e) {
                    eventSink.reportError(ErrorEvent.from(e));
                }
                break;
        }
    }
}
