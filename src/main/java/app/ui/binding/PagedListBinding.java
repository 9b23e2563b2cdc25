/*
 * Keeps a LinearLayout root and its RecyclerView list as final references, stored exactly as
 * passed to the constructor without checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PagedListBinding {
  @NonNull
  public final RecyclerView itemList;

  public PagedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @NonNull
  public final LinearLayout rootView;

}
