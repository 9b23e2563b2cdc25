/*
 * Holds a LinearLayout root and one RecyclerView; rootView is declared after the constructor but,
 * being final, is still assigned there.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedListBinding {
  @NonNull
  public final RecyclerView itemList;

  public NestedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @NonNull
  public final LinearLayout rootView;

}
