/*
 * Binds the item_roulette layout: bind looks up seven children of a ConstraintLayout root in a
 * fixed order, and the private constructor stores them in public final fields for callers to read.
 * The seven are a CardView, two EditTexts, three ImageViews and a TextView. inflate creates the
 * layout from R.layout.item_roulette and returns the result of bind, so both entry points share
 * the same checks. getRoot exposes the root for placing the layout in a parent.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class ItemRouletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText edNumberRate;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only bind calls this constructor, after checking that each argument is non-null.
   */
  private ItemRouletteBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLayout,
      @NonNull EditText edInput, @NonNull EditText edNumberRate, @NonNull ImageView imgColor,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSort, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.edInput = edInput;
    this.edNumberRate = edNumberRate;
    this.imgColor = imgColor;
    this.imgDelete = imgDelete;
    this.imgSort = imgSort;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; parent only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.item_roulette, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when two children are missing the exception names only the
      // earlier one, for example cv_layout before ed_input.
      id = R.id.cv_layout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ed_number_rate;
      EditText edNumberRate = ViewBindings.findChildViewById(rootView, id);
      if (edNumberRate == null) {
        break missingId;
      }

      // The same id img_Color is used by ItemColorBinding. The lookup only searches under this
      // root, so the two layouts do not clash.
      id = R.id.img_Color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_Delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_Sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.tv_Delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting happens only after all seven children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ItemRouletteBinding((ConstraintLayout) rootView, cvLayout, edInput, edNumberRate,
          imgColor, imgDelete, imgSort, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
