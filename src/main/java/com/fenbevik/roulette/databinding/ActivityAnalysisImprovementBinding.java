/*
 * Binds the analysis-improvement screen's layout to typed fields for its two setting rows and its
 * toolbar. The inflate overloads build the view tree from the layout resource and pass the root to
 * bind. bind can also wrap a tree that was inflated elsewhere. Lookups run in field order, and the
 * first absent id ends binding with a NullPointerException naming that id.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.SettingItemColumn;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityAnalysisImprovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemColumn clPrivacyPolicy;

  @NonNull
  public final SettingItemColumn clShareAnalysis;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  private ActivityAnalysisImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn clPrivacyPolicy, @NonNull SettingItemColumn clShareAnalysis,
      @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clShareAnalysis = clShareAnalysis;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view manually keeps root as the
    // inflated view instead of parent. attachToParent as true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_analysis_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only preconditions on rootView are that it holds the three ids and is a ConstraintLayout.
   * The type check happens only at construction.
   */
  @NonNull
  public static ActivityAnalysisImprovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_privacy_policy;
      SettingItemColumn clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_share_analysis;
      SettingItemColumn clShareAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clShareAnalysis == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens here, after all three lookups have succeeded, so a root of the wrong
      // type shows up as ClassCastException only once every child was found.
      return new ActivityAnalysisImprovementBinding((ConstraintLayout) rootView, clPrivacyPolicy,
          clShareAnalysis, toolbar);
    }
    // Only a break reaches here, so id names the first lookup that returned null, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
