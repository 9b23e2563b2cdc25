/*
 * Holds the views of a screen with a header, a cancel button, a text input, a list and a title,
 * all under a ConstraintLayout root. The input field is typed as PasscodeTextWatcher, so the view
 * passed for it must be of that type. The constructor only stores the references it receives.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final PasscodeTextWatcher inputText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton cancelButton,
      @NonNull PasscodeTextWatcher inputText, @NonNull RecyclerView itemList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.cancelButton = cancelButton;
    this.inputText = inputText;
    this.itemList = itemList;
    this.titleText = titleText;
  }

}
