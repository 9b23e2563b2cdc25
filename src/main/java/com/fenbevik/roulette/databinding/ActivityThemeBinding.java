/*
 * Binds the activity_theme layout to typed fields: two dividers, two LinearLayout containers, two
 * Switch widgets and a ToolbarSettingCustom under a LinearLayout root. Whichever inflate overload
 * is used, the new tree goes to bind, which looks up all seven children in the order the
 * constructor takes them. A binding is returned only when all seven are present; otherwise a
 * NullPointerException names the first one missing.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with the divider_dark_mode id satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View dividerDarkMode;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainerDarkMode;

  /**
   * The two Switch fields come from sw_dark_mode and sw_follow_sys; listeners and checked state
   * are up to the caller, since this class only holds the references.
   */
  @NonNull
  public final Switch swDarkMode;

  @NonNull
  public final Switch swFollowSys;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  /**
   * The two View parameters and the two LinearLayout parameters can each be swapped without a
   * compile error, so the argument order in bind must match this list.
   */
  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull View dividerDarkMode,
      @NonNull View dividerItem, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContainerDarkMode, @NonNull Switch swDarkMode,
      @NonNull Switch swFollowSys, @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.dividerDarkMode = dividerDarkMode;
    this.dividerItem = dividerItem;
    this.llContainer = llContainer;
    this.llContainerDarkMode = llContainerDarkMode;
    this.swDarkMode = swDarkMode;
    this.swFollowSys = swFollowSys;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view is attached only by the
   * explicit addView, which needs parent non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      // id is overwritten before each of the seven lookups, so a break carries the id of the first
      // one that returned null.
      id = R.id.divider_dark_mode;
      View dividerDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerDarkMode == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContainer_dark_mode;
      LinearLayout llContainerDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDarkMode == null) {
        break missingId;
      }

      // The generic lookup is cast to Switch on assignment, so a view with this id of another
      // class throws ClassCastException instead of the missing-view exception.
      id = R.id.sw_dark_mode;
      Switch swDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (swDarkMode == null) {
        break missingId;
      }

      id = R.id.sw_follow_sys;
      Switch swFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (swFollowSys == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityThemeBinding((LinearLayout) rootView, dividerDarkMode, dividerItem,
          llContainer, llContainerDarkMode, swDarkMode, swFollowSys, toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
