/*
 * Binds an existing view tree to eighteen typed references by looking each one up by resource ID.
 * bind() walks a fixed list of twenty-four IDs. Eighteen results go into fields whose names do not
 * follow the IDs they come from. The other six text views are only checked for presence. The first
 * failed lookup ends the walk, and the resulting exception names that ID.
 */
package app.ui.binding;

import com.fenbevik.roulette.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the premium plan block (layout_premium_plans) that NewPremiumActivity shows
 * twice. bind() only returns an instance when every required view is found, so all fields are
 * non-null.
 */
public final class SettingsScreenBinding {
  /**
   * Bound to R.id.clOneTime. The field names here do not follow their IDs, so check bind() before
   * renaming or reusing a field.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Holds tvAnnualPrice.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Holds rbAnnual2.
   */
  @NonNull
  public final RadioButton firstOptionButton;

  /**
   * Holds rbMonthly2.
   */
  @NonNull
  public final RadioButton secondOptionButton;

  /**
   * Holds rbOneTime2.
   */
  @NonNull
  public final RadioButton thirdOptionButton;

  /**
   * Holds llFreeTrial.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Holds tvAnnualPriceMonth.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Holds tvAnnualSaveRate.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Holds tvMonthlyPrice.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Holds tvTrialThenPrice.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Holds tvOneTimePrice.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Bound to R.id.clAnnual.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Bound to R.id.clMonthly.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds tvPrivacyLink.
   */
  @NonNull
  public final TextView summaryText;

  /**
   * Holds tvPriceNote.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Holds tvRestore.
   */
  @NonNull
  public final TextView countText;

  /**
   * Holds tvStartPlan.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Holds tvTermsLink.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Takes the three ConstraintLayouts, then the container, the three radio buttons and the text
   * views, in the same order bind() finds them. No root view is stored, and the non-null
   * annotations are not checked here.
   */
  public SettingsScreenBinding(@NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull LinearLayout optionsContainer, @NonNull RadioButton firstOptionButton,
      @NonNull RadioButton secondOptionButton, @NonNull RadioButton thirdOptionButton,
      @NonNull TextView titleText, @NonNull TextView hintText, @NonNull TextView noteText,
      @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView summaryText, @NonNull TextView valueText,
      @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.optionsContainer = optionsContainer;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.countText = countText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * Looks up the views in a fixed order and stops at the first one missing. Each cast assumes the
   * view found has the listed type, so a view of another type under the same ID raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. For
    // example, if tvRestore is absent, every lookup before it has succeeded and the message names
    // tvRestore.
    missingId: {
      id = R.id.clAnnual;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAnnual);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.clMonthly;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMonthly);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clOneTime;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clOneTime);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.llFreeTrial;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFreeTrial);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.rbAnnual2;
      RadioButton firstOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbAnnual2);
      if (firstOptionButton == null) {
        break missingId;
      }

      id = R.id.rbMonthly2;
      RadioButton secondOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbMonthly2);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = R.id.rbOneTime2;
      RadioButton thirdOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbOneTime2);
      if (thirdOptionButton == null) {
        break missingId;
      }

      id = R.id.tvAnnualPrice;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnnualPrice);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvAnnualPriceMonth;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnnualPriceMonth);
      if (hintText == null) {
        break missingId;
      }

      // Required by the layout but not kept in a field.
      id = R.id.tvAnnual;
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnnual) == null) {
        break missingId;
      }

      id = R.id.tvAnnualSaveRate;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnnualSaveRate);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      // Presence check only, like tvAnnual above; nothing is kept from it.
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvMonthly) == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMonthlyPrice);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tvTrialThenPrice;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTrialThenPrice);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvOneTime;
      // Presence check only; a missing tvOneTime stops binding before tvOneTimePrice is looked up.
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvOneTime) == null) {
        break missingId;
      }

      id = R.id.tvOneTimePrice;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOneTimePrice);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitle;
      // Presence check only, followed by one more for tvPremiumFeatures.
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvPremiumTitle) == null) {
        break missingId;
      }

      id = R.id.tvPremiumFeatures;
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvPremiumFeatures) == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLink;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrivacyLink);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPriceNote);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRestore);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvStartPlan;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStartPlan);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionNote;
      // The last of the six presence-only checks. tvTermsLink after it is the final lookup.
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubscriptionNote) == null) {
        break missingId;
      }

      id = R.id.tvTermsLink;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTermsLink);
      if (footerText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout even though it is not kept.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only after all twenty-four lookups and the root cast have succeeded.
      return new SettingsScreenBinding(headerLayout, contentLayout, footerLayout, optionsContainer, firstOptionButton, secondOptionButton, thirdOptionButton, titleText, hintText, noteText, labelText, subtitleText, detailText, summaryText, valueText, countText, statusText, footerText);
    }
    // getResourceName returns the full package:type/name form of the failed ID, which goes into
    // the message. The exception type is NullPointerException even though the cause is a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
