/*
 * Holds a ConstraintLayout root, a RecyclerView list and a ToolbarSettingCustom toolbar. The
 * constructor stores each reference exactly as passed and does not enforce the non-null
 * annotations.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ToolbarListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  public ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

}
