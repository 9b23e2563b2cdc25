/*
 * Wraps a LinearLayout root and its RecyclerView item list in a plain holder that performs no view
 * lookup of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
  @NonNull
  public final RecyclerView itemList;

  public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @NonNull
  public final LinearLayout rootView;

}
