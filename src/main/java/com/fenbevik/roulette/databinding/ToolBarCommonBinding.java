/*
 * Binds the tool_bar_common layout, exposing its back image, EditText input, mode label, list
 * container and bottom divider as typed fields. inflate builds the view tree and delegates to
 * bind. bind looks each child up by ID in a fixed order. It then builds the binding through the
 * private constructor, or throws a NullPointerException naming the first absent child. The binding
 * keeps no state beyond the stored view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class ToolBarCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShowList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final View vBottomDivider;

  private ToolBarCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShowList, @NonNull ImageView imgBack,
      @NonNull EditText tvInput, @NonNull TextView tvMode, @NonNull View vBottomDivider) {
    this.rootView = rootView;
    this.clShowList = clShowList;
    this.imgBack = imgBack;
    this.tvInput = tvInput;
    this.tvMode = tvMode;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout parameters apply; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tool_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_showList;
      ConstraintLayout clShowList = ViewBindings.findChildViewById(rootView, id);
      if (clShowList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_input;
      // findChildViewById is generic, so a view with this ID that is not an EditText surfaces as a
      // ClassCastException at this assignment rather than as a null.
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.vBottomDivider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ToolBarCommonBinding((ConstraintLayout) rootView, clShowList, imgBack, tvInput,
          tvMode, vBottomDivider);
    }
    // id is the last ID tried; if img_back and tvMode are both absent, the search stops at
    // img_back and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
