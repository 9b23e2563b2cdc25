package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.MainActivity;

import app.text.ActivityAction;

import analytics.DialogHelpersKt;
import analytics.DismissDialogListener;
import analytics.InvokeAndDismissClickListener;
import analytics.PreferenceStore;

import androidx.viewbinding.ViewBindings;

public final class DialogInvoker implements Function1<Object, Unit> {
    public final int $id;
    public final Object target;

    public DialogInvoker(Object target, int id) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        // Branch 1 treats value as an Integer choice; any other type or null fails on unboxing.
        Object target = this.target;
        switch (this.$id) {
            default:
                int intValue = ((Integer) value).intValue();
                // The review prompt flag is cleared for every choice, before any branch below
                // runs.
                PreferenceStore.Companion.getFactory().getInstance((MainActivity) target).putValue(Boolean.FALSE, "KEY_IS_SHOULD_SHOW_DIALOG_REVIEW");
                // Choice 3 does nothing more; choice 4 only sets the OS review flag; any other
                // value shows the store dialog.
                if (intValue != 3) {
                    if (intValue != 4) {
                        ActivityAction action = new ActivityAction((MainActivity) target, 4);
                        // No dialog is built for a finishing activity, and the call still returns
                        // normally.
                        if (!DialogHelpersKt.isActivityFinishing((MainActivity) target)) {
                            Dialog dialog = new Dialog((MainActivity) target);
                            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                            // setContentView.
                            dialog.requestWindowFeature(1);
                            // Back presses and outside taps do not close it; only the two buttons
                            // do.
                            dialog.setCancelable(false);
                            View inflate = LayoutInflater.from((MainActivity) target).inflate(R.layout.dialog_go_google_play, (ViewGroup) null, false);
                            // Tracks the id of the first required view that could not be found.
                            int missingId = R.id.tv_dialog_go_google_play_content;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_dialog_go_google_play_content);
                            if (textView != null) {
                                missingId = R.id.tv_dialog_go_google_play_no;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_dialog_go_google_play_no);
                                if (textView2 != null) {
                                    missingId = R.id.tv_dialog_go_google_play_yes;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_dialog_go_google_play_yes);
                                    if (textView3 != null) {
                                        dialog.setContentView((LinearLayout) inflate);
                                        textView2.setOnClickListener(new DismissDialogListener(dialog));
                                        textView3.setOnClickListener(new InvokeAndDismissClickListener(action, dialog));
                                        dialog.show();
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                            // Reached only when a lookup returned null; the message names the
                            // first missing view.
                            String resourceName = inflate.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        PreferenceStore.Companion.getFactory().getInstance((MainActivity) target).putValue(Boolean.TRUE, "KEY_SHOULD_SHOW_OS_REVIEW_DIALOG");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
