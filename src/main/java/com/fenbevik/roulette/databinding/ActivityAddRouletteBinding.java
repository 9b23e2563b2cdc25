/*
 * Binds the add-roulette screen's layout to typed fields, so callers reach its add button,
 * toolbar, list and save text without repeated lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes the root to bind. They can also call bind
 * directly on a view already inflated from that layout. bind looks up each child in a fixed order
 * and stops at the first one that is absent. The toolbar is wrapped in a nested binding built from
 * the included view.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;

/**
 * Instances are built only through bind, which checks every lookup for null first, so each public
 * field is non-null once an instance exists.
 */
public final class ActivityAddRouletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final ImageButton imgAddItem;

  /**
   * Wraps the included toolbar layout in its own binding, so its views are reached through that
   * binding's fields rather than from this class.
   */
  @NonNull
  public final ToolBarCommonBinding layoutTitleToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  private ActivityAddRouletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctLayout, @NonNull ImageButton imgAddItem,
      @NonNull ToolBarCommonBinding layoutTitleToolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ctLayout = ctLayout;
    this.imgAddItem = imgAddItem;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, so bind
    // gets the right view while parent can still supply layout params. Passing attachToParent as
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRouletteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException before any child lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout ctLayout = (ConstraintLayout) rootView;

      id = R.id.img_add_item;
      ImageButton imgAddItem = ViewBindings.findChildViewById(rootView, id);
      if (imgAddItem == null) {
        break missingId;
      }

      id = R.id.layout_title_toolbar;
      View layoutTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleToolbar == null) {
        break missingId;
      }
      // A view missing inside the included toolbar makes this nested bind throw its own
      // missing-view error, so this method never reaches its own throw for it.
      ToolBarCommonBinding binding_layoutTitleToolbar = ToolBarCommonBinding.bind(layoutTitleToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAddRouletteBinding((ConstraintLayout) rootView, ctLayout, imgAddItem,
          binding_layoutTitleToolbar, recyclerView, tvSave);
    }
    // This point is reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
