/*
 * Binds the toolbar_setting_custom layout to typed fields for its eight child views. Those views
 * include two image views, two text views, two containers and two plain views. Both inflate
 * overloads end in bind, which looks the children up by ID in declaration order. If one is absent,
 * bind throws a NullPointerException naming it. Otherwise it passes all eight to the private
 * constructor. The binding stores only these references and the root that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class ToolbarSettingCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout ctContainer;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTitleWrap;

  @NonNull
  public final View vButtonBack;

  /**
   * Private, so bind is the only way to build an instance; each field is assigned once here and is
   * never reassigned.
   */
  private ToolbarSettingCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout ctContainer,
      @NonNull View dividerItem, @NonNull ImageView imgAdd, @NonNull LinearLayout llContainer,
      @NonNull TextView tvRightButton, @NonNull TextView tvTitleWrap, @NonNull View vButtonBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ctContainer = ctContainer;
    this.dividerItem = dividerItem;
    this.imgAdd = imgAdd;
    this.llContainer = llContainer;
    this.tvRightButton = tvRightButton;
    this.tvTitleWrap = tvTitleWrap;
    this.vButtonBack = vButtonBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done after inflation. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent the message names the earliest
      // one, starting with btnBack.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ctContainer;
      ConstraintLayout ctContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctContainer == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTitleWrap;
      TextView tvTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWrap == null) {
        break missingId;
      }

      id = R.id.vButtonBack;
      View vButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (vButtonBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all eight children exist.
      return new ToolbarSettingCustomBinding((ConstraintLayout) rootView, btnBack, ctContainer,
          dividerItem, imgAdd, llContainer, tvRightButton, tvTitleWrap, vButtonBack);
    }
    // Reached only by a break, so id holds the failed lookup; if img_add and vButtonBack are both
    // missing, id is R.id.img_add, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
