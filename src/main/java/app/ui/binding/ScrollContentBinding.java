/*
 * Keeps only the inner ConstraintLayout and the text view of a NestedScrollView block. The scroll
 * root and the title ImageView are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScrollContentBinding {
  @NonNull
  public final ConstraintLayout scrollLayout;

  @NonNull
  public final TextView scrollText;

  public ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout scrollLayout, @NonNull ImageView scrollTitle,
      @NonNull TextView scrollText) {
    this.scrollLayout = scrollLayout;
    this.scrollText = scrollText;
  }

}
