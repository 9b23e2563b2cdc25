/*
 * Binds the color-selection screen's layout, whose root is a LinearLayout, to its color list and
 * its settings toolbar. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind also accepts a tree inflated elsewhere. bind looks up the list first and the toolbar
 * second, and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityColorSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListColor;

  @NonNull
  public final ToolbarSettingCustom toolbarSetting;

  private ActivityColorSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListColor, @NonNull ToolbarSettingCustom toolbarSetting) {
    this.rootView = rootView;
    this.rvListColor = rvListColor;
    this.toolbarSetting = toolbarSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, so bind receives the view
    // it searches. A true attachToParent needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.activity_color_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When the list id is absent, the toolbar lookup is skipped, so the error names only the list.
    missingId: {
      id = R.id.rvListColor;
      RecyclerView rvListColor = ViewBindings.findChildViewById(rootView, id);
      if (rvListColor == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      ToolbarSettingCustom toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found. A root of another type
      // throws ClassCastException here.
      return new ActivityColorSelectionBinding((LinearLayout) rootView, rvListColor,
          toolbarSetting);
    }
    // Reached only through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
