/*
 * Binds the language screen's layout to typed fields for a progress bar, a language list and a
 * toolbar. The inflate overloads inflate the layout resource and hand its root to bind. bind can
 * also wrap a tree inflated elsewhere. bind looks up the three ids in that order and throws a
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout only when
 * the binding is constructed.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

/**
 * Every public field has passed a null check in bind before the private constructor sees it.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvListLanguage;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvListLanguage,
      @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvListLanguage = rvListLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // searches the right view. attachToParent as true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The progress bar is checked first, so if it is missing, neither the list nor the toolbar is
    // searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_list_language;
      RecyclerView rvListLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvListLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child is found.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, progress, rvListLanguage,
          toolbar);
    }
    // id names the lookup that came back null, since each break directly follows the assignment
    // that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
