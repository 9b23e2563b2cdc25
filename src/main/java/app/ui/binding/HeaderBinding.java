/*
 * Holds a header's LinearLayout root, its text view and a bottom border view, all assigned once by
 * the constructor with no lookup or null checking.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class HeaderBinding {
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView itemText;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
      @NonNull View bottomBorder) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.bottomBorder = bottomBorder;
  }

  @NonNull
  public final LinearLayout rootView;

}
