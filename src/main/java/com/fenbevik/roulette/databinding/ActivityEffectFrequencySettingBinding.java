/*
 * Binds the effect-frequency setting screen's layout, whose root is a LinearLayout, to its list
 * and its toolbar. The inflate overloads inflate the layout resource and pass the root to bind.
 * bind can also take a tree inflated elsewhere. bind checks the list and then the toolbar, and
 * throws a NullPointerException naming the first id that is missing.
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

public final class ActivityEffectFrequencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvEffectFrequency;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  private ActivityEffectFrequencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvEffectFrequency, @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.rcvEffectFrequency = rcvEffectFrequency;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectFrequencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which is what bind
    // searches. A true attachToParent with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_effect_frequency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectFrequencySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When the list lookup fails, the toolbar id is never searched and the exception names the
    // list.
    missingId: {
      id = R.id.rcvEffectFrequency;
      RecyclerView rcvEffectFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rcvEffectFrequency == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ActivityEffectFrequencySettingBinding((LinearLayout) rootView, rcvEffectFrequency,
          toolbar);
    }
    // Only a break leads here, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
