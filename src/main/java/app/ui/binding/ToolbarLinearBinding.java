/*
 * Holds a LinearLayout root with a RecyclerView list and a ToolbarSettingCustom toolbar. All three
 * are final and set only through the constructor, which does no lookup.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ToolbarLinearBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  public ToolbarLinearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @NonNull
  public final LinearLayout rootView;

}
