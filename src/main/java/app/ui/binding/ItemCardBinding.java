/*
 * Inflates a list item layout and wraps its root ConstraintLayout together with two icons, a text
 * view and a bottom border. inflate() finds each child in turn. It either returns a complete
 * binding or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

public final class ItemCardBinding {
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemLeftIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout simpleItem;

  /**
   * rootView2 becomes simpleItem. inflate passes the same root for both parameters, so the two
   * fields refer to one view.
   */
  public ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull ImageView itemIcon,
      @NonNull ImageView itemLeftIcon, @NonNull TextView itemText, @NonNull View bottomBorder) {
    this.rootView = rootView;
    this.simpleItem = rootView2;
    this.itemIcon = itemIcon;
    this.itemLeftIcon = itemLeftIcon;
    this.itemText = itemText;
    this.bottomBorder = bottomBorder;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot set to false, parent only supplies layout parameters and the caller must
    // add the inflated view itself.
    View root = inflater.inflate(2131558494, parent, false);
    ConstraintLayout rootView = (ConstraintLayout) root;
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's ID and the
    // exception below names it.
    missingId: {
      id = 2131362248;
      ImageView itemIcon = (ImageView) ViewFinder.findById(2131362248, root);
      if (itemIcon == null) {
        break missingId;
      }

      id = 2131362249;
      ImageView itemLeftIcon = (ImageView) ViewFinder.findById(2131362249, root);
      if (itemLeftIcon == null) {
        break missingId;
      }

      id = 2131362647;
      TextView itemText = (TextView) ViewFinder.findById(2131362647, root);
      if (itemText == null) {
        break missingId;
      }

      id = 2131362669;
      View bottomBorder = ViewFinder.findById(2131362669, root);
      if (bottomBorder == null) {
        break missingId;
      }

      return new ItemCardBinding(rootView, rootView, itemIcon, itemLeftIcon, itemText, bottomBorder);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
