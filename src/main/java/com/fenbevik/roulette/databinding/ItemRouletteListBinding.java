/*
 * Binds the item_roulette_list layout, whose root is a SwipeRevealLayout from the
 * swipereveallayout library. bind finds ten required children by id, plus swipelayout, which is
 * the root itself, and passes them with the root to the private constructor. inflate produces the
 * view and delegates to bind. Callers then reach the TextViews, ImageViews, Guideline and inner
 * layouts through the public final fields without further lookups.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fenbevik.roulette.R;

public final class ItemRouletteListBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final Guideline glVer05;

  @NonNull
  public final ImageView imgBigCircle;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final LinearLayout lnLayout;

  /**
   * Refers to the same object as rootView, since bind fills it with the root rather than a
   * searched child.
   */
  @NonNull
  public final SwipeRevealLayout swipelayout;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvTitle;

  private ItemRouletteListBinding(@NonNull SwipeRevealLayout rootView, @NonNull TextView btnStart,
      @NonNull ConstraintLayout ctLayout, @NonNull Guideline glVer05,
      @NonNull ImageView imgBigCircle, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull ImageView imgTriangle, @NonNull LinearLayout lnLayout,
      @NonNull SwipeRevealLayout swipelayout, @NonNull TextView tvDuplicate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ctLayout = ctLayout;
    this.glVer05 = glVer05;
    this.imgBigCircle = imgBigCircle;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgTriangle = imgTriangle;
    this.lnLayout = lnLayout;
    this.swipelayout = swipelayout;
    this.tvDuplicate = tvDuplicate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the SwipeRevealLayout itself, which lets bind cast
    // it directly.
    View root = inflater.inflate(R.layout.item_roulette_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      ConstraintLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      // Guideline views are looked up like any other child, so a missing gl_ver0_5 stops the bind
      // just as a missing image would.
      id = R.id.gl_ver0_5;
      Guideline glVer05 = ViewBindings.findChildViewById(rootView, id);
      if (glVer05 == null) {
        break missingId;
      }

      id = R.id.imgBigCircle;
      ImageView imgBigCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgBigCircle == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.lnLayout;
      LinearLayout lnLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can never reach the missing-view throw
      // below. If the root has another type, it throws ClassCastException instead.
      SwipeRevealLayout swipelayout = (SwipeRevealLayout) rootView;

      id = R.id.tvDuplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // swipelayout and the first argument are the same object, so the binding holds the root
      // twice.
      return new ItemRouletteListBinding((SwipeRevealLayout) rootView, btnStart, ctLayout, glVer05,
          imgBigCircle, imgDelete, imgEdit, imgTriangle, lnLayout, swipelayout, tvDuplicate,
          tvTitle);
    }
    // For example, if tvDuplicate is absent but all earlier views exist, id is R.id.tvDuplicate
    // and the message names it. Later views such as tvTitle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
