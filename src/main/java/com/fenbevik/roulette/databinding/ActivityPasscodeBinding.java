/*
 * Binds the activity_passcode layout, rooted in a ConstraintLayout, to typed fields for an
 * EditText, a guideline, a LinearLayout, a ToolbarSettingCustom and two TextViews. inflate
 * produces the tree and passes its root to bind. bind looks up the six views by id in order and
 * throws on the first one missing, so a returned binding never holds a null field.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityPasscodeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPasscode;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final LinearLayout llDotPasscodes;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPasscode,
      @NonNull Guideline guideline14, @NonNull LinearLayout llDotPasscodes,
      @NonNull ToolbarSettingCustom toolbar, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtPasscode = edtPasscode;
    this.guideline14 = guideline14;
    this.llDotPasscodes = llDotPasscodes;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the next step so
    // bind still gets this layout's root.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edt_passcode;
      // The generic lookup casts to EditText at this assignment, so a view of another type under
      // edt_passcode throws ClassCastException instead of taking the missing-id path.
      EditText edtPasscode = ViewBindings.findChildViewById(rootView, id);
      if (edtPasscode == null) {
        break missingId;
      }

      id = R.id.guideline_1_4;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.ll_dot_passcodes;
      LinearLayout llDotPasscodes = ViewBindings.findChildViewById(rootView, id);
      if (llDotPasscodes == null) {
        break missingId;
      }

      // The id here is toolbar, not the toolbar_setting id the list screen uses, though both bind
      // a ToolbarSettingCustom.
      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; other roots throw ClassCastException.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, edtPasscode, guideline14,
          llDotPasscodes, toolbar, tvMessage, tvTitle);
    }
    // If tv_message and tv_title are both absent, only tv_message is named, since its lookup ends
    // the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
