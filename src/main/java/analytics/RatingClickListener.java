/*
 * Handles a tap on one star of a rating dialog: it gives haptic feedback, locks every star, fills
 * the stars up to the tapped one, and after half a second hands the rating to a
 * DelayedRatingAction on the main thread.
 */
package analytics;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.DialogInvoker;
import com.fenbevik.roulette.databinding.LayoutDialogRatingBinding;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.MainActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final View container;
    public final LayoutDialogRatingBinding starLayout;
    public final int index;
    public final MainActivity activity;
    public final DialogInvoker listener;
    public final Dialog dialog;

    public RatingClickListener(View container, LayoutDialogRatingBinding layout, int index, MainActivity activity, DialogInvoker listener, Dialog dialog) {
        this.container = container;
        this.starLayout = layout;
        this.index = index;
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.container.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        ViewGroup rootLayout = this.starLayout.layoutStar;
        int childCount = rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rootLayout.getChildAt(i);
            // Disabling all children stops a second rating from being made during the 500 ms
            // delay.
            childAt.setClickable(false);
            // Fills stars through the tapped index inclusive, e.g. index 2 fills children 0, 1 and
            // 2; each such child must be an ImageView.
            if (i <= this.index) {
                ((ImageView) childAt).setImageDrawable(this.activity.getDrawable(R.drawable.star_filled));
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRatingAction(this.listener, this.index, this.dialog), 500);
    }
}
