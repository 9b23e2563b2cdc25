/*
 * Holds a card's image view and two text views, set once by the constructor; the LinearLayout root
 * passed in is not stored, so callers must keep their own reference to it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardBinding {
  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  public CardBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleImage,
      @NonNull TextView titleText, @NonNull TextView titleText2) {
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.titleText2 = titleText2;
  }

}
