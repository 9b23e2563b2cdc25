/*
 * Maps the activity_sound_decision_setting layout onto a typed RecyclerView field and a
 * ToolbarSettingCustom field. Inflation goes through the inflate overloads, which always end in
 * bind; bind looks for both children under the root and builds the object only if it finds both.
 * An already inflated root, for example from setContentView, can be handed straight to bind.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivitySoundDecisionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSoundDecision;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  /**
   * Kept private so that every instance comes from bind, which has already checked both references
   * for null.
   */
  private ActivitySoundDecisionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvSoundDecision, @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.rcvSoundDecision = rcvSoundDecision;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundDecisionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to produce layout params; attaching happens in the
   * next step, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySoundDecisionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound_decision_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundDecisionSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      id = R.id.rcvSoundDecision;
      RecyclerView rcvSoundDecision = ViewBindings.findChildViewById(rootView, id);
      if (rcvSoundDecision == null) {
        break missingId;
      }

      // R.id.toolbar is resolved only under this rootView, so other layouts using the same id do
      // not interfere.
      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivitySoundDecisionSettingBinding((LinearLayout) rootView, rcvSoundDecision,
          toolbar);
    }
    // id holds the failed lookup, so if the RecyclerView is missing the toolbar is never checked
    // and only the RecyclerView's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
