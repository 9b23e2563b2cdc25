/*
 * Wraps the views of the item_color layout: inflate builds the layout and hands its root to bind,
 * which finds three required ImageViews by id. getRoot returns the ConstraintLayout root. The
 * fields are final and set once in the private constructor, so a binding only exists after every
 * child has been found.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderColor;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgColor;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borderColor,
      @NonNull ImageView imgCheck, @NonNull ImageView imgColor) {
    this.rootView = rootView;
    this.borderColor = borderColor;
    this.imgCheck = imgCheck;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.borderColor;
      ImageView borderColor = ViewBindings.findChildViewById(rootView, id);
      if (borderColor == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_Color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, borderColor, imgCheck, imgColor);
    }
    // id still holds the lookup that failed. For example, if img_check is missing, the message
    // ends with its full resource name in the form package:id/img_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
