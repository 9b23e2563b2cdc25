/*
 * Binds the app-info screen's layout to typed fields for its five setting rows, its container, its
 * content column and its toolbar. The inflate overloads inflate the layout resource and pass the
 * root to bind. bind can also take a tree inflated by other means. bind checks seven ids in a
 * fixed order and takes the container from the root itself. When a lookup fails, the remaining ids
 * are never searched and the exception names only that first failure.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.SettingItemColumn;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

/**
 * Every public field is checked non-null in bind before the private constructor runs, so callers
 * need no null checks on them.
 */
public final class ActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemColumn clAnalysis;

  @NonNull
  public final SettingItemColumn clPrivacy;

  @NonNull
  public final SettingItemColumn clReview;

  @NonNull
  public final SettingItemColumn clSendApp;

  @NonNull
  public final SettingItemColumn clTOS;

  /**
   * This is the root view itself, cast in bind rather than looked up, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout ctContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  private ActivityAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn clAnalysis, @NonNull SettingItemColumn clPrivacy,
      @NonNull SettingItemColumn clReview, @NonNull SettingItemColumn clSendApp,
      @NonNull SettingItemColumn clTOS, @NonNull ConstraintLayout ctContainer,
      @NonNull LinearLayout llContent, @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clPrivacy = clPrivacy;
    this.clReview = clReview;
    this.clSendApp = clSendApp;
    this.clTOS = clTOS;
    this.ctContainer = ctContainer;
    this.llContent = llContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root with no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout
    // root that bind expects. Attaching is then done by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters for errors. For example, if both clReview and clTOS were absent, clReview
   * is checked first, so the exception names clReview and clTOS is never searched.
   */
  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clAnalysis;
      SettingItemColumn clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      SettingItemColumn clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clReview;
      SettingItemColumn clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.clSendApp;
      SettingItemColumn clSendApp = ViewBindings.findChildViewById(rootView, id);
      if (clSendApp == null) {
        break missingId;
      }

      id = R.id.clTOS;
      SettingItemColumn clTOS = ViewBindings.findChildViewById(rootView, id);
      if (clTOS == null) {
        break missingId;
      }

      // The cast comes after the first five lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once those five are found.
      ConstraintLayout ctContainer = (ConstraintLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root field and ctContainer hold
      // the same reference.
      return new ActivityAppInfoBinding((ConstraintLayout) rootView, clAnalysis, clPrivacy, clReview,
          clSendApp, clTOS, ctContainer, llContent, toolbar);
    }
    // id is always set before each break, so it names the missing view rather than keeping an
    // unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
