/*
 * Binds the item_sound_categories layout, rooted in a LinearLayout that is also exposed as
 * itemCategories. bind finds a TextView and a divider view under that root, in that order, and the
 * private constructor stores them. inflate creates the view, then delegates to bind.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

public final class ItemSoundCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, filled in by bind without a lookup.
   */
  @NonNull
  public final LinearLayout itemCategories;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final View vBottomDivider1;

  private ItemSoundCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCategories, @NonNull TextView tvCategories,
      @NonNull View vBottomDivider1) {
    this.rootView = rootView;
    this.itemCategories = itemCategories;
    this.tvCategories = tvCategories;
    this.vBottomDivider1 = vBottomDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attaching is left to the
    // next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // checked.
      LinearLayout itemCategories = (LinearLayout) rootView;

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.vBottomDivider1;
      View vBottomDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider1 == null) {
        break missingId;
      }

      return new ItemSoundCategoriesBinding((LinearLayout) rootView, itemCategories, tvCategories,
          vBottomDivider1);
    }
    // For example, if only vBottomDivider1 is absent, id was last set to R.id.vBottomDivider1 and
    // the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
