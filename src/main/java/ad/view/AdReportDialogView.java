/*
 * Builds the vertical content of the ad report dialog: one tappable, centered text row per
 * labelled option, then a 5dp spacer, then a bordered cancel button. Tapping a row runs that
 * option's Runnable through ReportOptionClickListener kind 0. The cancel button goes through
 * ReportCancelClickListener kind 0, which reaches callback.holder to dismiss the dialog. All sizes
 * pass through Dimens.dp.
 */
package ad.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.five_corp.ad.AdReportDialogActivity;

import ui.Dimens;

import ad.response.ReportHolder;

import java.util.ArrayList;

public final class AdReportDialogView extends LinearLayout {

    /**
     * Kept so the cancel listener can reach callback.holder and close the dialog.
     */
    public final ReportHolder callback;

    public AdReportDialogView(AdReportDialogActivity activity, ArrayList<Pair<String, Runnable>> options, Dimens dimens, ReportHolder callback) {
        super(activity);
        this.callback = callback;
        setOrientation(LinearLayout.VERTICAL);
        int padding = dimens.dp(8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);

        // Rows appear in list order; an empty list leaves only the spacer and the cancel button.
        for (Pair<String, Runnable> option : options) {
            // Kind 0 makes the listener run option.second on click, keeping the label in
            // option.first paired with its action.
            View.OnClickListener listener = new ReportOptionClickListener(option, 0);
            TextView textView = new TextView(activity);

            int dpVertical = dimens.dp(8);
            int dpHorizontal = dimens.dp(16);
            textView.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical);  // Adjust padding as needed
            textView.setText(option.first);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(listener);
            textView.setClickable(true);
            textView.setFocusable(true);

            // Set background with ripple effect
            ShapeDrawable backgroundShape = new ShapeDrawable(new RectShape());
            // The white rectangle is the ripple's content, so rows stay white at rest and show
            // light gray only while pressed.
            backgroundShape.getPaint().setColor(Color.WHITE);  // Set background color
            ColorStateList rippleColor = ColorStateList.valueOf(Color.LTGRAY);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, backgroundShape, null);
            textView.setBackground(rippleDrawable);

            addView(textView);
        }

        // A plain 5dp spacer with no background of its own, so the layout's white shows through
        // between the options and the cancel button.
        View separator = new View(activity);
        LayoutParams separatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimens.dp(5));
        separator.setLayoutParams(separatorParams);
        addView(separator);

        // Create the cancel button
        String cancelLabel = activity.getString(android.R.string.cancel);
        // Kind 0 with this view as target: on click the listener reads callback.holder and calls
        // dismissDialog.
        View.OnClickListener listener = new ReportCancelClickListener(this, 0);
        Button button = new Button(activity);
        button.setText(cancelLabel); // Set the button text
        button.setTextColor(Color.BLACK);
        button.setOnClickListener(listener); // Set the OnClickListener
        // Clearing the state list animator drops the default press elevation change, and zero
        // elevation removes the resting shadow.
        button.setStateListAnimator(null); // Remove the shadow from the button
        button.setElevation(0);

        // Create a background drawable with rounded corners
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.WHITE); // Define the background color
        gradientDrawable.setCornerRadius(dimens.dp(8)); // Adjust the corner radius as needed
        // With a 2dp light gray stroke and 8dp corners, the button reads as an outlined box on the
        // white dialog.
        gradientDrawable.setStroke(dimens.dp(2), Color.LTGRAY); // Add a border with a desired color and width

        // Create a ripple effect for the button
        ColorStateList rippleColorList = ColorStateList.valueOf(Color.LTGRAY);
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColorList, gradientDrawable, null);

        // Set the background drawable for the button
        button.setBackground(rippleDrawable);

        addView(button);
    }

}
