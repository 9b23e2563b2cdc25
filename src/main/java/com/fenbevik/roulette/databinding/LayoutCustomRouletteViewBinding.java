/*
 * Binds the layout_custom_roulette_view layout: bind searches a ConstraintLayout root for eight
 * children and throws on the first one absent. These are a TextView, four Guideline views, an
 * ImageView under img_triangle, a LinearLayout and a second ImageView. inflate creates the view
 * and delegates to bind, and the private constructor stores the eight children in public final
 * fields next to the root returned by getRoot. btnStart, img_triangle and lnLayout use the same
 * ids as in ItemRouletteListBinding, but each binding searches only its own root.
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

import com.fenbevik.roulette.R;

public final class LayoutCustomRouletteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final Guideline glVer04;

  @NonNull
  public final Guideline glVer06;

  @NonNull
  public final Guideline glVerEnd;

  @NonNull
  public final Guideline glVerStart;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final LinearLayout lnLayout;

  /**
   * This is an ImageView found under lnLayoutBigCircle and is a separate view from lnLayout,
   * despite the shared prefix.
   */
  @NonNull
  public final ImageView lnLayoutBigCircle;

  /**
   * Called only from bind, after each of the eight lookups has returned a non-null view.
   */
  private LayoutCustomRouletteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStart, @NonNull Guideline glVer04, @NonNull Guideline glVer06,
      @NonNull Guideline glVerEnd, @NonNull Guideline glVerStart, @NonNull ImageView imgTriangle,
      @NonNull LinearLayout lnLayout, @NonNull ImageView lnLayoutBigCircle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.glVer04 = glVer04;
    this.glVer06 = glVer06;
    this.glVerEnd = glVerEnd;
    this.glVerStart = glVerStart;
    this.imgTriangle = imgTriangle;
    this.lnLayout = lnLayout;
    this.lnLayoutBigCircle = lnLayoutBigCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRouletteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRouletteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated ConstraintLayout. When attachToParent is true, root
    // is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_custom_roulette_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRouletteViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The four Guideline lookups run in this order, so when several are absent gl_ver0_4 is
      // reported before gl_ver0_6, gl_ver_end and gl_ver_start.
      id = R.id.gl_ver0_4;
      Guideline glVer04 = ViewBindings.findChildViewById(rootView, id);
      if (glVer04 == null) {
        break missingId;
      }

      id = R.id.gl_ver0_6;
      Guideline glVer06 = ViewBindings.findChildViewById(rootView, id);
      if (glVer06 == null) {
        break missingId;
      }

      id = R.id.gl_ver_end;
      Guideline glVerEnd = ViewBindings.findChildViewById(rootView, id);
      if (glVerEnd == null) {
        break missingId;
      }

      id = R.id.gl_ver_start;
      Guideline glVerStart = ViewBindings.findChildViewById(rootView, id);
      if (glVerStart == null) {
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

      id = R.id.lnLayoutBigCircle;
      ImageView lnLayoutBigCircle = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutBigCircle == null) {
        break missingId;
      }

      // The root cast follows the last lookup, so a wrong root type is only detected once all
      // eight children exist.
      return new LayoutCustomRouletteViewBinding((ConstraintLayout) rootView, btnStart, glVer04,
          glVer06, glVerEnd, glVerStart, imgTriangle, lnLayout, lnLayoutBigCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
