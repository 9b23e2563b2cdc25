/*
 * Binds the default-setting screen's layout to typed fields for its seven setting rows, an inner
 * container, its toolbar, a text view and a spacer view. The inflate overloads inflate the layout
 * and pass the root to bind. bind can also wrap a tree that already exists. bind checks eleven ids
 * in a fixed order, and the first one absent stops binding with a NullPointerException naming it.
 * The root is cast to ConstraintLayout only when the binding is built.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.SettingItemColumn;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

/**
 * Instances come only from bind, after all eleven lookups have returned non-null, so every public
 * field is safe to dereference.
 */
public final class ActivityDefaultSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemColumn clBGM;

  @NonNull
  public final SettingItemColumn clDecisionSound;

  @NonNull
  public final SettingItemColumn clRaffleSpeed;

  @NonNull
  public final SettingItemColumn clRemoveOnceChosen;

  @NonNull
  public final SettingItemColumn clSEFrequency;

  @NonNull
  public final SettingItemColumn clSpecialEffects;

  @NonNull
  public final SettingItemColumn clTapToStop;

  /**
   * Unlike the containers in the other bindings, this one is looked up by id beneath the root
   * rather than cast from it. It is therefore a separate view from the one returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout ctDefaultSetting;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  @NonNull
  public final TextView tvAllSettingDef;

  /**
   * Held as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View vTopSpace;

  private ActivityDefaultSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn clBGM, @NonNull SettingItemColumn clDecisionSound,
      @NonNull SettingItemColumn clRaffleSpeed, @NonNull SettingItemColumn clRemoveOnceChosen,
      @NonNull SettingItemColumn clSEFrequency, @NonNull SettingItemColumn clSpecialEffects,
      @NonNull SettingItemColumn clTapToStop, @NonNull ConstraintLayout ctDefaultSetting,
      @NonNull ToolbarSettingCustom toolbar, @NonNull TextView tvAllSettingDef,
      @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.clBGM = clBGM;
    this.clDecisionSound = clDecisionSound;
    this.clRaffleSpeed = clRaffleSpeed;
    this.clRemoveOnceChosen = clRemoveOnceChosen;
    this.clSEFrequency = clSEFrequency;
    this.clSpecialEffects = clSpecialEffects;
    this.clTapToStop = clTapToStop;
    this.ctDefaultSetting = ctDefaultSetting;
    this.toolbar = toolbar;
    this.tvAllSettingDef = tvAllSettingDef;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // the view bind must search. Manual attaching then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_default_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. For example, if cl_raffle_speed and vTopSpace were both
   * missing, only cl_raffle_speed is reported, because the search ends at the third lookup.
   */
  @NonNull
  public static ActivityDefaultSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_BGM;
      SettingItemColumn clBGM = ViewBindings.findChildViewById(rootView, id);
      if (clBGM == null) {
        break missingId;
      }

      id = R.id.cl_decision_sound;
      SettingItemColumn clDecisionSound = ViewBindings.findChildViewById(rootView, id);
      if (clDecisionSound == null) {
        break missingId;
      }

      id = R.id.cl_raffle_speed;
      SettingItemColumn clRaffleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clRaffleSpeed == null) {
        break missingId;
      }

      id = R.id.cl_remove_once_chosen;
      SettingItemColumn clRemoveOnceChosen = ViewBindings.findChildViewById(rootView, id);
      if (clRemoveOnceChosen == null) {
        break missingId;
      }

      id = R.id.cl_s_e_frequency;
      SettingItemColumn clSEFrequency = ViewBindings.findChildViewById(rootView, id);
      if (clSEFrequency == null) {
        break missingId;
      }

      id = R.id.cl_special_effects;
      SettingItemColumn clSpecialEffects = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialEffects == null) {
        break missingId;
      }

      id = R.id.cl_tap_to_stop;
      SettingItemColumn clTapToStop = ViewBindings.findChildViewById(rootView, id);
      if (clTapToStop == null) {
        break missingId;
      }

      // This id must belong to a view beneath the root. If the root alone carried it, this lookup
      // would return null and binding would fail here.
      id = R.id.ctDefaultSetting;
      ConstraintLayout ctDefaultSetting = ViewBindings.findChildViewById(rootView, id);
      if (ctDefaultSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllSettingDef;
      TextView tvAllSettingDef = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSettingDef == null) {
        break missingId;
      }

      id = R.id.vTopSpace;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child is found.
      return new ActivityDefaultSettingBinding((ConstraintLayout) rootView, clBGM, clDecisionSound,
          clRaffleSpeed, clRemoveOnceChosen, clSEFrequency, clSpecialEffects, clTapToStop,
          ctDefaultSetting, toolbar, tvAllSettingDef, vTopSpace);
    }
    // id still holds the value set just before the failing lookup, because every break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
