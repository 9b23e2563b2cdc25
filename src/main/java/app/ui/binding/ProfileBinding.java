/*
 * Holds a profile block: a text view, a picture, a background image and the LinearLayout root. The
 * constructor takes the text first and the root third, so callers must not assume the root comes
 * first.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProfileBinding {
  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView profileBackground;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout rootView;

  public ProfileBinding(@NonNull TextView text, @NonNull ImageView picture,
      @NonNull LinearLayout rootView, @NonNull ImageView profileBackground) {
    this.text = text;
    this.picture = picture;
    this.rootView = rootView;
    this.profileBackground = profileBackground;
  }

}
