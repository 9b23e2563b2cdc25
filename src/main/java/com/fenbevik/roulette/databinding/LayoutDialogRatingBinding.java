/*
 * Holds typed references to the rating dialog's root and its two required child views. inflate
 * builds the layout and hands it to bind, which looks up each id once. bind fails with a
 * NullPointerException naming the first id it cannot find, so the layout's ids and view types must
 * match this class.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

/**
 * Binding for layout_dialog_rating, the main screen's star rating prompt: an image and the row of
 * stars (one child per rating).
 */
public final class LayoutDialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final LinearLayout layoutStar;

  private LayoutDialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReview,
      @NonNull LinearLayout layoutStar) {
    this.rootView = rootView;
    this.imgReview = imgReview;
    this.layoutStar = layoutStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and then added by hand. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, which the code after the block reports.
    missingId: {
      id = R.id.img_review;
      ImageView imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutDialogRatingBinding((LinearLayout) rootView, imgReview, layoutStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
