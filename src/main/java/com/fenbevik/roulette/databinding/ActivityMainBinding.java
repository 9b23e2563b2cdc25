/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to one typed field per view:
 * an AdView and a LinearLayout holding it, text views, image views, ConstraintLayout sections,
 * guidelines, a barrier, a RouletteViewCustom and a plain View. inflate builds the tree and hands
 * the root to bind. bind runs twenty id lookups in a fixed order and stops at the first that
 * returns null, throwing with that view's resource name. Callers reach the tree through getRoot
 * and the public fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.RouletteViewCustom;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

/**
 * Holds the twenty-one views of activity_main. bind either finds all of them or throws, so no field is
 * ever null.
 */
public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout missing it reports R.id.adView even when other views are missing
   * too.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Barrier barBottom;

  @NonNull
  public final ConstraintLayout clShowList;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Same object as rootView and getRoot(); bind takes it by casting the root, not by an id lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout ctLayoutMain;

  /**
   * The four guidelines and barBottom are ConstraintLayout helpers that position other views
   * rather than draw; they are still required, so dropping one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glHor025;

  @NonNull
  public final Guideline glHorBottom08;

  @NonNull
  public final Guideline glVer003;

  @NonNull
  public final Guideline glVer097;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout layoutAdsView;

  @NonNull
  public final RouletteViewCustom rouletteViewCustom;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvRes;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vBgEffectBlackout;

  /**
   * Reached only from bind, after every lookup has succeeded; it stores the given references and
   * creates no views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Barrier barBottom,
      @NonNull ConstraintLayout clShowList, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout ctLayoutMain, @NonNull Guideline glHor025,
      @NonNull Guideline glHorBottom08, @NonNull Guideline glVer003, @NonNull Guideline glVer097,
      @NonNull ImageView imgAdd, @NonNull ImageView imgArrowDown, @NonNull ImageView imgEdit,
      @NonNull ImageView imgSetting, @NonNull ImageView ivVolume,
      @NonNull LinearLayout layoutAdsView, @NonNull RouletteViewCustom rouletteViewCustom,
      @NonNull TextView tvInput, @NonNull TextView tvLabelResult, @NonNull TextView tvRes,
      @NonNull TextView tvReset, @NonNull View vBgEffectBlackout) {
    this.rootView = rootView;
    this.adView = adView;
    this.barBottom = barBottom;
    this.clShowList = clShowList;
    this.clTop = clTop;
    this.ctLayoutMain = ctLayoutMain;
    this.glHor025 = glHor025;
    this.glHorBottom08 = glHorBottom08;
    this.glVer003 = glVer003;
    this.glVer097 = glVer097;
    this.imgAdd = imgAdd;
    this.imgArrowDown = imgArrowDown;
    this.imgEdit = imgEdit;
    this.imgSetting = imgSetting;
    this.ivVolume = ivVolume;
    this.layoutAdsView = layoutAdsView;
    this.rouletteViewCustom = rouletteViewCustom;
    this.tvInput = tvInput;
    this.tvLabelResult = tvLabelResult;
    this.tvRes = tvRes;
    this.tvReset = tvReset;
    this.vBgEffectBlackout = vBgEffectBlackout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no container to build params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, not the parent; the
    // parent only supplies layout params, and attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag requires a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked for null before the next one runs, so at most one missing view is
   * reported, and the check order matches the field order.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Success returns from inside the block, so the code after it runs only when a break left the
    // block.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bar_bottom;
      Barrier barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.cl_showList;
      ConstraintLayout clShowList = ViewBindings.findChildViewById(rootView, id);
      if (clShowList == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the guideline
      // lookups run, so that error wins over any view missing further down.
      ConstraintLayout ctLayoutMain = (ConstraintLayout) rootView;

      id = R.id.gl_hor_0_25;
      Guideline glHor025 = ViewBindings.findChildViewById(rootView, id);
      if (glHor025 == null) {
        break missingId;
      }

      id = R.id.gl_hor_bottom_0_8;
      Guideline glHorBottom08 = ViewBindings.findChildViewById(rootView, id);
      if (glHorBottom08 == null) {
        break missingId;
      }

      id = R.id.gl_ver0_03;
      Guideline glVer003 = ViewBindings.findChildViewById(rootView, id);
      if (glVer003 == null) {
        break missingId;
      }

      id = R.id.gl_ver0_97;
      Guideline glVer097 = ViewBindings.findChildViewById(rootView, id);
      if (glVer097 == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.layout_ads_view;
      LinearLayout layoutAdsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsView == null) {
        break missingId;
      }

      id = R.id.rouletteViewCustom;
      RouletteViewCustom rouletteViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (rouletteViewCustom == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vBgEffectBlackout;
      // Typed as a plain View, so whatever view class carries this id is accepted.
      View vBgEffectBlackout = ViewBindings.findChildViewById(rootView, id);
      if (vBgEffectBlackout == null) {
        break missingId;
      }

      // rootView and ctLayoutMain receive the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView, barBottom, clShowList, clTop,
          ctLayoutMain, glHor025, glHorBottom08, glVer003, glVer097, imgAdd, imgArrowDown, imgEdit,
          imgSetting, ivVolume, layoutAdsView, rouletteViewCustom, tvInput, tvLabelResult, tvRes,
          tvReset, vBgEffectBlackout);
    }
    // getResourceName gives the full package:id/entry form; if imgEdit alone is absent, id is
    // R.id.imgEdit and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
