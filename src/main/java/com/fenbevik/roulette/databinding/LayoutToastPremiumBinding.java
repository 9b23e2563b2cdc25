/*
 * Binds the layout_toast_premium layout to typed fields for its button, crown icon and inner
 * ConstraintLayout. Inflating goes through bind, which finds the three children by ID. If one is
 * absent, bind throws a NullPointerException naming it. Otherwise it passes them to the private
 * constructor, and getRoot returns the FrameLayout they sit under.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class LayoutToastPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGoToPremium;

  @NonNull
  public final ImageView ivIconCrown;

  @NonNull
  public final ConstraintLayout llToastPremium;

  private LayoutToastPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGoToPremium, @NonNull ImageView ivIconCrown,
      @NonNull ConstraintLayout llToastPremium) {
    this.rootView = rootView;
    this.btnGoToPremium = btnGoToPremium;
    this.ivIconCrown = ivIconCrown;
    this.llToastPremium = llToastPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens after inflation, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_toast_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_go_to_premium;
      Button btnGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPremium == null) {
        break missingId;
      }

      id = R.id.iv_icon_crown;
      ImageView ivIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCrown == null) {
        break missingId;
      }

      // Checked last, so when several IDs are absent the message names btn_go_to_premium or
      // iv_icon_crown before this one.
      id = R.id.llToastPremium;
      ConstraintLayout llToastPremium = ViewBindings.findChildViewById(rootView, id);
      if (llToastPremium == null) {
        break missingId;
      }

      // The root must be a FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new LayoutToastPremiumBinding((FrameLayout) rootView, btnGoToPremium, ivIconCrown,
          llToastPremium);
    }
    // id holds the lookup that broke out; with only the crown icon missing it is
    // R.id.iv_icon_crown, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
