package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

/**
 * Holds the views of the settings screen. bind() only returns an instance when every required view
 * is found, so all fields are non-null.
 */
public final class SettingsScreenBinding {
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RadioButton optionFirstButton;

  @NonNull
  public final RadioButton optionSecondButton;

  @NonNull
  public final RadioButton optionThirdButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView infoLabelText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout topLayoutMask;

  @NonNull
  public final TextView valueHintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueUnitText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  /**
   * Parameter order differs from field order, and arguments are matched by position, so any caller
   * must follow this order exactly.
   */
  public SettingsScreenBinding(@NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout topLayoutMask, @NonNull ConstraintLayout footerLayout,
      @NonNull LinearLayout optionsContainer, @NonNull RadioButton optionFirstButton,
      @NonNull RadioButton optionSecondButton, @NonNull RadioButton optionThirdButton,
      @NonNull TextView footerText, @NonNull TextView infoLabelText, @NonNull TextView infoText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueHintText, @NonNull TextView valueText,
      @NonNull TextView valueUnitText, @NonNull TextView detailText,
      @NonNull TextView captionText) {
    this.topLayout = topLayout;
    this.topLayoutMask = topLayoutMask;
    this.footerLayout = footerLayout;
    this.optionsContainer = optionsContainer;
    this.optionFirstButton = optionFirstButton;
    this.optionSecondButton = optionSecondButton;
    this.optionThirdButton = optionThirdButton;
    this.footerText = footerText;
    this.infoLabelText = infoLabelText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueHintText = valueHintText;
    this.valueText = valueText;
    this.valueUnitText = valueUnitText;
    this.detailText = detailText;
    this.captionText = captionText;
  }

  /**
   * Looks up each required view under rootView in a fixed order. The first one that is missing
   * ends the lookup with an exception.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any missing view breaks out of this block to the throw below. Only a complete set of views
    // reaches the return.
    missingId: {
      id = 2131361969;
      ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findById(2131361969, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131361970;
      ConstraintLayout topLayoutMask = (ConstraintLayout) ViewFinder.findById(2131361970, rootView);
      if (topLayoutMask == null) {
        break missingId;
      }

      id = 2131361971;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findById(2131361971, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362275;
      // This local is stored in the optionsContainer field.
      LinearLayout optionContainer = (LinearLayout) ViewFinder.findById(2131362275, rootView);
      if (optionContainer == null) {
        break missingId;
      }

      id = 2131362430;
      RadioButton optionFirstButton = (RadioButton) ViewFinder.findById(2131362430, rootView);
      if (optionFirstButton == null) {
        break missingId;
      }

      id = 2131362432;
      RadioButton optionSecondButton = (RadioButton) ViewFinder.findById(2131362432, rootView);
      if (optionSecondButton == null) {
        break missingId;
      }

      id = 2131362434;
      RadioButton optionThirdButton = (RadioButton) ViewFinder.findById(2131362434, rootView);
      if (optionThirdButton == null) {
        break missingId;
      }

      id = 2131362607;
      TextView footerText = (TextView) ViewFinder.findById(2131362607, rootView);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362608;
      // The view found under this local name is stored in the infoLabelText field.
      TextView infoHintText = (TextView) ViewFinder.findById(2131362608, rootView);
      if (infoHintText == null) {
        break missingId;
      }

      // Required by the layout but not kept in a field.
      id = 2131362610;
      if ((TextView) ViewFinder.findById(2131362610, rootView) == null) {
        break missingId;
      }

      id = 2131362613;
      TextView infoText = (TextView) ViewFinder.findById(2131362613, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = 2131362623;
      if ((TextView) ViewFinder.findById(2131362623, rootView) == null) {
        break missingId;
      }

      id = 2131362627;
      TextView statusText = (TextView) ViewFinder.findById(2131362627, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362628;
      TextView subtitleText = (TextView) ViewFinder.findById(2131362628, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362629;
      if ((TextView) ViewFinder.findById(2131362629, rootView) == null) {
        break missingId;
      }

      id = 2131362631;
      TextView titleText = (TextView) ViewFinder.findById(2131362631, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362632;
      if ((TextView) ViewFinder.findById(2131362632, rootView) == null) {
        break missingId;
      }

      id = 2131362633;
      if ((TextView) ViewFinder.findById(2131362633, rootView) == null) {
        break missingId;
      }

      id = 2131362635;
      TextView valueHintText = (TextView) ViewFinder.findById(2131362635, rootView);
      if (valueHintText == null) {
        break missingId;
      }

      id = 2131362636;
      TextView valueText = (TextView) ViewFinder.findById(2131362636, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362640;
      TextView valueUnitText = (TextView) ViewFinder.findById(2131362640, rootView);
      if (valueUnitText == null) {
        break missingId;
      }

      id = 2131362642;
      TextView detailText = (TextView) ViewFinder.findById(2131362642, rootView);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362643;
      if ((TextView) ViewFinder.findById(2131362643, rootView) == null) {
        break missingId;
      }

      id = 2131362645;
      TextView captionText = (TextView) ViewFinder.findById(2131362645, rootView);
      if (captionText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout even though it is not kept.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow the constructor's parameter order, not the order of the lookups above.
      // The root view itself is not stored.
      return new SettingsScreenBinding(topLayout, topLayoutMask, footerLayout, optionContainer, optionFirstButton, optionSecondButton, optionThirdButton, footerText, infoHintText, infoText, statusText, subtitleText, titleText, valueHintText, valueText, valueUnitText, detailText, captionText);
    }
    // The numeric ID is resolved to its resource name only on this failure path, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails immediately with NullPointerException rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
