/*
 * Binds the background-music screen's layout, whose root is a LinearLayout, to its music list and
 * its settings toolbar. The inflate overloads inflate the layout and hand the root to bind. bind
 * can also wrap a tree that already exists. bind looks up the list and then the toolbar, and if
 * either is absent it throws a NullPointerException naming the missing id.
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

public final class ActivityBackgroundMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvBackgroundMusic;

  @NonNull
  public final ToolbarSettingCustom toolbarSetting;

  private ActivityBackgroundMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvBackgroundMusic, @NonNull ToolbarSettingCustom toolbarSetting) {
    this.rootView = rootView;
    this.rcvBackgroundMusic = rcvBackgroundMusic;
    this.toolbarSetting = toolbarSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. Manual
    // attaching follows and fails with a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_background_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups are made. If the list is missing, the toolbar is never searched and the
    // error names the list's id.
    missingId: {
      id = R.id.rcvBackgroundMusic;
      RecyclerView rcvBackgroundMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackgroundMusic == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      ToolbarSettingCustom toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // lookups succeed.
      return new ActivityBackgroundMusicBinding((LinearLayout) rootView, rcvBackgroundMusic,
          toolbarSetting);
    }
    // id holds the lookup that returned null, because each break follows directly after the
    // assignment that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
