/*
 * Holds five SettingItemColumn buttons and a LinearLayout action container under a
 * ConstraintLayout root, set once by the constructor. The argument order is the root, the buttons
 * first to fifth, then the container. That order differs from the order of the field declarations.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.roulette.views.customs.SettingItemColumn;

public final class SettingsPanelBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final SettingItemColumn buttonFirst;

  @NonNull
  public final SettingItemColumn buttonForth;

  @NonNull
  public final SettingItemColumn buttonSecond;

  @NonNull
  public final SettingItemColumn buttonThird;

  /**
   * Spelled in lower case as declared, so any reference must match this exact name.
   */
  @NonNull
  public final SettingItemColumn buttonfifth;

  @NonNull
  public final ConstraintLayout rootView;

  public SettingsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn buttonFirst, @NonNull SettingItemColumn buttonSecond,
      @NonNull SettingItemColumn buttonThird, @NonNull SettingItemColumn buttonForth,
      @NonNull SettingItemColumn buttonfifth, @NonNull LinearLayout actionContainer) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonForth = buttonForth;
    this.buttonfifth = buttonfifth;
    this.actionContainer = actionContainer;
  }

}
