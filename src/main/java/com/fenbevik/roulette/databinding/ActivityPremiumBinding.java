/*
 * Binds the activity_premium layout, rooted in a ConstraintLayout, to twenty-six typed fields: a
 * ToolbarSettingCustom, three guidelines, image views, ConstraintLayout and LinearLayout sections,
 * and TextViews including btn_premium and restoreAds. inflate builds the tree and hands the root
 * to bind. bind runs the twenty-six id lookups in field order and throws at the first null, naming
 * that view's resource. The private constructor is reached only from bind, so every field of a
 * returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityPremiumBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so callers get TextView methods only; the lookup casts to TextView and
   * throws ClassCastException for a view class that is not one.
   */
  @NonNull
  public final TextView btnPremium;

  /**
   * The three guidelines only position other views, yet each is required: removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView icTitle;

  @NonNull
  public final ImageView imgMusicPackage;

  @NonNull
  public final ImageView imgNoAds;

  @NonNull
  public final ImageView imgPackage;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * These three sections are ConstraintLayouts found among the root's children by their own ids,
   * each required by bind.
   */
  @NonNull
  public final ConstraintLayout layoutPremiumNoAds;

  @NonNull
  public final ConstraintLayout layoutPremiumPackage;

  @NonNull
  public final ConstraintLayout layoutSoundPackage;

  @NonNull
  public final TextView restoreAds;

  /**
   * All title fields are TextViews except titleBottom and titleTop, which are ConstraintLayouts
   * found by id like the rest.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Fields follow the ids' text order, so title311 and title312 come before title35; bind checks
   * them in the same order.
   */
  @NonNull
  public final TextView title311;

  @NonNull
  public final TextView title312;

  @NonNull
  public final TextView title35;

  @NonNull
  public final TextView title36;

  @NonNull
  public final TextView title38;

  @NonNull
  public final TextView title39;

  @NonNull
  public final ConstraintLayout titleBottom;

  @NonNull
  public final TextView titleBottom1;

  @NonNull
  public final TextView titleBottom2;

  @NonNull
  public final ConstraintLayout titleTop;

  /**
   * The toolbar is looked up last, so it is named in the error only when every other view was
   * found.
   */
  @NonNull
  public final ToolbarSettingCustom toolBalPremium;

  /**
   * Takes the root plus the twenty-six views in the order bind finds them; it only stores
   * references.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPremium,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView icTitle, @NonNull ImageView imgMusicPackage, @NonNull ImageView imgNoAds,
      @NonNull ImageView imgPackage, @NonNull LinearLayout layoutList,
      @NonNull ConstraintLayout layoutPremiumNoAds,
      @NonNull ConstraintLayout layoutPremiumPackage,
      @NonNull ConstraintLayout layoutSoundPackage, @NonNull TextView restoreAds,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title311,
      @NonNull TextView title312, @NonNull TextView title35, @NonNull TextView title36,
      @NonNull TextView title38, @NonNull TextView title39, @NonNull ConstraintLayout titleBottom,
      @NonNull TextView titleBottom1, @NonNull TextView titleBottom2,
      @NonNull ConstraintLayout titleTop, @NonNull ToolbarSettingCustom toolBalPremium) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.icTitle = icTitle;
    this.imgMusicPackage = imgMusicPackage;
    this.imgNoAds = imgNoAds;
    this.imgPackage = imgPackage;
    this.layoutList = layoutList;
    this.layoutPremiumNoAds = layoutPremiumNoAds;
    this.layoutPremiumPackage = layoutPremiumPackage;
    this.layoutSoundPackage = layoutSoundPackage;
    this.restoreAds = restoreAds;
    this.title1 = title1;
    this.title2 = title2;
    this.title311 = title311;
    this.title312 = title312;
    this.title35 = title35;
    this.title36 = title36;
    this.title38 = title38;
    this.title39 = title39;
    this.titleBottom = titleBottom;
    this.titleBottom1 = titleBottom1;
    this.titleBottom2 = titleBottom2;
    this.titleTop = titleTop;
    this.toolBalPremium = toolBalPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout bind received; unlike activity_main, no separate public field
    // also holds the root here.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not the parent; the
    // parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty-six lookups run before any object is built, so a failure leaves no partial binding;
   * each lookup searches the tree under the root.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Success returns from inside the block, so the lines after it run only on a break, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.btn_premium;
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ic_title;
      ImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.img_music_package;
      ImageView imgMusicPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPackage == null) {
        break missingId;
      }

      id = R.id.img_no_ads;
      ImageView imgNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.img_package;
      ImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_premium_no_ads;
      ConstraintLayout layoutPremiumNoAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumNoAds == null) {
        break missingId;
      }

      id = R.id.layout_premium_package;
      ConstraintLayout layoutPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumPackage == null) {
        break missingId;
      }

      id = R.id.layout_sound_package;
      ConstraintLayout layoutSoundPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundPackage == null) {
        break missingId;
      }

      id = R.id.restoreAds;
      TextView restoreAds = ViewBindings.findChildViewById(rootView, id);
      if (restoreAds == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // If title_3_5 and title_3_11 are both absent, title_3_11 is the one reported, since its
      // lookup runs first.
      id = R.id.title_3_11;
      TextView title311 = ViewBindings.findChildViewById(rootView, id);
      if (title311 == null) {
        break missingId;
      }

      id = R.id.title_3_12;
      TextView title312 = ViewBindings.findChildViewById(rootView, id);
      if (title312 == null) {
        break missingId;
      }

      id = R.id.title_3_5;
      TextView title35 = ViewBindings.findChildViewById(rootView, id);
      if (title35 == null) {
        break missingId;
      }

      id = R.id.title_3_6;
      TextView title36 = ViewBindings.findChildViewById(rootView, id);
      if (title36 == null) {
        break missingId;
      }

      id = R.id.title_3_8;
      TextView title38 = ViewBindings.findChildViewById(rootView, id);
      if (title38 == null) {
        break missingId;
      }

      id = R.id.title_3_9;
      TextView title39 = ViewBindings.findChildViewById(rootView, id);
      if (title39 == null) {
        break missingId;
      }

      // title_bottom is looked up before title_bottom_1 and title_bottom_2, and title_top after
      // them, following the field order.
      id = R.id.title_bottom;
      ConstraintLayout titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_bottom_1;
      TextView titleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom1 == null) {
        break missingId;
      }

      id = R.id.title_bottom_2;
      TextView titleBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom2 == null) {
        break missingId;
      }

      id = R.id.title_top;
      ConstraintLayout titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.toolBalPremium;
      ToolbarSettingCustom toolBalPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolBalPremium == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnPremium, guideline2,
          guideline3, guideline4, icTitle, imgMusicPackage, imgNoAds, imgPackage, layoutList,
          layoutPremiumNoAds, layoutPremiumPackage, layoutSoundPackage, restoreAds, title1, title2,
          title311, title312, title35, title36, title38, title39, titleBottom, titleBottom1,
          titleBottom2, titleTop, toolBalPremium);
    }
    // The resource name is in package:id/entry form, so a missing restoreAds view ends the message
    // with id/restoreAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
