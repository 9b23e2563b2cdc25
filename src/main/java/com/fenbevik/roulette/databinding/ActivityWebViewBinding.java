/*
 * Binds the activity_web_view layout, exposing its SwipeRefreshLayout, ToolbarSettingCustom and
 * WebView as fields beside the ConstraintLayout root. Both inflate overloads inflate the layout
 * and then call bind, which finds the three children under the root in order and builds the object
 * only when all are present. The class holds references only: loading pages, refresh handling and
 * toolbar behaviour are left to the caller.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, after all three views have been found.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarSettingCustom toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is never asked to attach; the manual addView below needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      // findChildViewById searches every level below the root, so the lookup does not depend on
      // how the three views are nested.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up last, so when several views are missing the WebView is reported only if the
      // other two are present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // element is of another type.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, swipeLayout, toolbar, webView);
    }
    // id still refers to the failed lookup, so the exception message shows that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
