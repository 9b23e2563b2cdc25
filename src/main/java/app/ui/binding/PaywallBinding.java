/*
 * Wraps the paywall layout's root and twenty-seven of its views in one object, so the screen reads
 * each view from a field instead of looking it up by id. inflate builds the view tree and passes
 * it to bind. bind resolves every id in a fixed order, stops at the first view that is absent and
 * throws an exception that names it; otherwise it calls the public constructor. The constructor
 * only stores references. Twenty-one parameters share the TextView type, so passing two of them in
 * the wrong order still compiles and only shows up as the wrong text on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

/**
 * Binding for activity_premium_paywall: the three plan rows, the purchase button in the bottom
 * bar, the rating and the links. PremiumPaywallActivity binds it by hand in constructor order;
 * bind does the same lookups.
 */
public final class PaywallBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root it is given to ConstraintLayout, so the
   * layout's top element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView purchaseButton;

  /**
   * Bound from id clAnnual. The three plan layouts (clAnnual, clMonthly, clOneTime) pair up with
   * the three radios in the same annual, monthly, one-time order.
   */
  @NonNull
  public final LinearLayout annualPlanLayout;

  @NonNull
  public final LinearLayout monthlyPlanLayout;

  @NonNull
  public final LinearLayout oneTimePlanLayout;

  /**
   * Bound from id flBottom; the field name does not follow the id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from id llRating, not from an id named after this field.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout trialBadgeLayout;

  @NonNull
  public final RadioButton annualRadio;

  @NonNull
  public final RadioButton monthlyRadio;

  @NonNull
  public final RadioButton oneTimeRadio;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  @NonNull
  public final TextView annualPriceText;

  @NonNull
  public final TextView annualMonthlyPriceText;

  /**
   * Bound from id tvAnnualSave.
   */
  @NonNull
  public final TextView savingsText;

  /**
   * monthDaysText, maxDaysText and weekDaysText come from tvDaysMonth, tvDaysMax and tvDaysWeek.
   * The word order in the field names is reversed from the ids.
   */
  @NonNull
  public final TextView monthDaysText;

  @NonNull
  public final TextView maxDaysText;

  @NonNull
  public final TextView weekDaysText;

  @NonNull
  public final TextView disclosureText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView oneTimePriceText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView restoreText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView trialDaysText;

  /**
   * Assigns each argument with no null or type checks. bind is the path that proves every view
   * exists before it gets here.
   */
  public PaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchaseButton,
      @NonNull LinearLayout annualPlanLayout,
      @NonNull LinearLayout monthlyPlanLayout,
      @NonNull LinearLayout oneTimePlanLayout,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout trialBadgeLayout,
      @NonNull RadioButton annualRadio,
      @NonNull RadioButton monthlyRadio,
      @NonNull RadioButton oneTimeRadio,
      @NonNull ScrollView scrollView,
      @NonNull ToolbarSettingCustom toolbar,
      @NonNull TextView annualPriceText,
      @NonNull TextView annualMonthlyPriceText,
      @NonNull TextView savingsText,
      @NonNull TextView monthDaysText,
      @NonNull TextView maxDaysText,
      @NonNull TextView weekDaysText,
      @NonNull TextView disclosureText,
      @NonNull TextView monthlyPriceText,
      @NonNull TextView oneTimePriceText,
      @NonNull TextView privacyPolicyText,
      @NonNull TextView ratingText,
      @NonNull TextView ratingCountText,
      @NonNull TextView restoreText,
      @NonNull TextView termsText,
      @NonNull TextView trialDaysText) {
    this.rootView = rootView;
    this.purchaseButton = purchaseButton;
    this.annualPlanLayout = annualPlanLayout;
    this.monthlyPlanLayout = monthlyPlanLayout;
    this.oneTimePlanLayout = oneTimePlanLayout;
    this.frameLayout = frameLayout;
    this.infoLayout = infoLayout;
    this.trialBadgeLayout = trialBadgeLayout;
    this.annualRadio = annualRadio;
    this.monthlyRadio = monthlyRadio;
    this.oneTimeRadio = oneTimeRadio;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.annualPriceText = annualPriceText;
    this.annualMonthlyPriceText = annualMonthlyPriceText;
    this.savingsText = savingsText;
    this.monthDaysText = monthDaysText;
    this.maxDaysText = maxDaysText;
    this.weekDaysText = weekDaysText;
    this.disclosureText = disclosureText;
    this.monthlyPriceText = monthlyPriceText;
    this.oneTimePriceText = oneTimePriceText;
    this.privacyPolicyText = privacyPolicyText;
    this.ratingText = ratingText;
    this.ratingCountText = ratingCountText;
    this.restoreText = restoreText;
    this.termsText = termsText;
    this.trialDaysText = trialDaysText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no container to resolve
   * against until the caller attaches the view.
   */
  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent here only supplies layout params.
    // The explicit addView below does the attaching. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_premium_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallBinding bind(@NonNull View rootView) {
    // Always holds the last id tried. After a break it therefore names the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this block. Only the return inside it yields a
    // binding, so reaching the code after the block means a required view is missing.
    missingId: {
      id = R.id.btnPurchase;
      // findChildViewById searches the root's descendants, never the root itself, and returns null
      // if the id is not in this tree. The typed assignment casts the result: a view of another
      // class throws ClassCastException here, not the missing-view error.
      TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.clAnnual;
      LinearLayout annualPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (annualPlanLayout == null) {
        break missingId;
      }

      id = R.id.clMonthly;
      LinearLayout monthlyPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanLayout == null) {
        break missingId;
      }

      id = R.id.clOneTime;
      LinearLayout oneTimePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePlanLayout == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // llRating is stored as infoLayout. A maintainer searching the layout for "info" will not
      // find it.
      id = R.id.llRating;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.llTrialBadge;
      LinearLayout trialBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialBadgeLayout == null) {
        break missingId;
      }

      id = R.id.rbAnnual;
      RadioButton annualRadio = ViewBindings.findChildViewById(rootView, id);
      if (annualRadio == null) {
        break missingId;
      }

      id = R.id.rbMonthly;
      RadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.rbOneTime;
      RadioButton oneTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRadio == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnnualPrice;
      TextView annualPriceText = ViewBindings.findChildViewById(rootView, id);
      if (annualPriceText == null) {
        break missingId;
      }

      id = R.id.tvAnnualPricePerMonth;
      TextView annualMonthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (annualMonthlyPriceText == null) {
        break missingId;
      }

      // tvAnnualSave becomes savingsText.
      id = R.id.tvAnnualSave;
      TextView savingsText = ViewBindings.findChildViewById(rootView, id);
      if (savingsText == null) {
        break missingId;
      }

      id = R.id.tvDaysMonth;
      TextView monthDaysText = ViewBindings.findChildViewById(rootView, id);
      if (monthDaysText == null) {
        break missingId;
      }

      id = R.id.tvDaysMax;
      TextView maxDaysText = ViewBindings.findChildViewById(rootView, id);
      if (maxDaysText == null) {
        break missingId;
      }

      id = R.id.tvDaysWeek;
      TextView weekDaysText = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysText == null) {
        break missingId;
      }

      id = R.id.tvDisclosure;
      TextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.tvOneTimePrice;
      TextView oneTimePriceText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePriceText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tvTrialDays;
      TextView trialDaysText = ViewBindings.findChildViewById(rootView, id);
      if (trialDaysText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. For example, frameLayout
      // (flBottom) is sixth and toolbar is thirteenth, while most of the rest are TextViews that
      // would accept each other's place.
      return new PaywallBinding((ConstraintLayout) rootView, purchaseButton, annualPlanLayout,
          monthlyPlanLayout, oneTimePlanLayout, frameLayout, infoLayout, trialBadgeLayout,
          annualRadio, monthlyRadio, oneTimeRadio, scrollView, toolbar, annualPriceText,
          annualMonthlyPriceText, savingsText, monthDaysText, maxDaysText, weekDaysText,
          disclosureText, monthlyPriceText, oneTimePriceText, privacyPolicyText, ratingText,
          ratingCountText, restoreText, termsText, trialDaysText);
    }
    // getResources().getResourceName turns the int id into its full package:type/entry name. If
    // the first lookup fails, for example, the message ends with id/btnPurchase.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if several are missing. The exception is
    // unchecked, so a caller that does not catch it fails during screen setup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
