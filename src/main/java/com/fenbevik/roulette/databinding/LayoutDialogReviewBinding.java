/*
 * Binds the layout_dialog_review layout: a LinearLayout root holding four TextViews, which bind
 * finds by id in a fixed order before the private constructor stores them. inflate creates the
 * view and delegates to bind, and getRoot returns the root.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class LayoutDialogReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNega;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvUnknow;

  private LayoutDialogReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvNega, @NonNull TextView tvPos, @NonNull TextView tvUnknow) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNega = tvNega;
    this.tvPos = tvPos;
    this.tvUnknow = tvUnknow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the LinearLayout itself; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // tvMessage is checked first and tvUnknow last, so if tvNega and tvPos are both missing,
      // only tvNega appears in the exception.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNega;
      TextView tvNega = ViewBindings.findChildViewById(rootView, id);
      if (tvNega == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvUnknow;
      TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new LayoutDialogReviewBinding((LinearLayout) rootView, tvMessage, tvNega, tvPos,
          tvUnknow);
    }
    // getResourceName turns the integer id into its full name, such as package:id/tvPos, so the
    // message is readable. It throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
