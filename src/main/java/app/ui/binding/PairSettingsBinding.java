/*
 * Holds two SettingItemColumn views, left and right, under a ConstraintLayout root. The
 * constructor stores them as given and does not enforce the non-null annotations.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.roulette.views.customs.SettingItemColumn;

public final class PairSettingsBinding {
  @NonNull
  public final SettingItemColumn leftColumn;

  @NonNull
  public final SettingItemColumn rightColumn;

  @NonNull
  public final ConstraintLayout rootView;

  public PairSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn leftColumn, @NonNull SettingItemColumn rightColumn) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
  }

}
