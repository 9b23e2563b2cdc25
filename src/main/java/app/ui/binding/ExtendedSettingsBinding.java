/*
 * Groups the views of a settings block: seven SettingItemColumn entries, a box layout, a comment
 * TextView and a divider, all under a ConstraintLayout root. Every field is final and filled only
 * by the constructor. The constructor takes its arguments in a different order from the field
 * declarations, so they have to be passed in the order the constructor lists them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.roulette.views.customs.SettingItemColumn;

public final class ExtendedSettingsBinding {
  @NonNull
  public final ConstraintLayout boxLayout;

  @NonNull
  public final SettingItemColumn buttonFirst;

  @NonNull
  public final SettingItemColumn buttonForth;

  @NonNull
  public final SettingItemColumn buttonSecond;

  @NonNull
  public final SettingItemColumn buttonSeventh;

  @NonNull
  public final SettingItemColumn buttonSixth;

  @NonNull
  public final SettingItemColumn buttonThird;

  @NonNull
  public final SettingItemColumn buttonfifth;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root first, then the columns first to seventh, then boxLayout, comment and divider.
   * It stores each reference as given and does not enforce the non-null annotations.
   */
  public ExtendedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn buttonFirst, @NonNull SettingItemColumn buttonSecond,
      @NonNull SettingItemColumn buttonThird, @NonNull SettingItemColumn buttonForth,
      @NonNull SettingItemColumn buttonfifth, @NonNull SettingItemColumn buttonSixth,
      @NonNull SettingItemColumn buttonSeventh, @NonNull ConstraintLayout boxLayout,
      @NonNull TextView comment, @NonNull View divider) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonForth = buttonForth;
    this.buttonfifth = buttonfifth;
    this.buttonSixth = buttonSixth;
    this.buttonSeventh = buttonSeventh;
    this.boxLayout = boxLayout;
    this.comment = comment;
    this.divider = divider;
  }

}
