/*
 * Gives the premium status screen typed access to four setting rows. inflate builds the tree and
 * hands it to bind. bind checks six ids in order and throws, naming the first one absent. The
 * scroll view and toolbar must be present for bind to succeed, but only the four rows reach the
 * constructor and its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.SettingItemColumn;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

/**
 * Binding for activity_premium_status: the premium type row and the purchase, restore and
 * subscription rows. PremiumStatusActivity binds it by hand; bind does the same lookups.
 */
public final class PremiumStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemColumn typeColumn;

  @NonNull
  public final SettingItemColumn premiumColumn;

  @NonNull
  public final SettingItemColumn switchColumn;

  @NonNull
  public final SettingItemColumn manageColumn;

  /**
   * Public, and the field names do not match the ids. typeColumn, premiumColumn, switchColumn and
   * manageColumn receive viewPremiumType, viewPurchase, viewRestore and viewSubscription, in that
   * order.
   */
  public PremiumStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn typeColumn, @NonNull SettingItemColumn premiumColumn,
      @NonNull SettingItemColumn switchColumn, @NonNull SettingItemColumn manageColumn) {
    this.rootView = rootView;
    this.typeColumn = typeColumn;
    this.premiumColumn = premiumColumn;
    this.switchColumn = switchColumn;
    this.manageColumn = manageColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below does the attaching. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_premium_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumStatusBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves it naming the absent view.
    int id;
    missingId: {
      // This view and toolbar_setting are only checked for presence. A layout without either one
      // makes bind throw, even though neither is stored.
      id = R.id.scrollPremiumStatus;
      ScrollView scrollPremiumStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrollPremiumStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      ToolbarSettingCustom toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.viewPremiumType;
      SettingItemColumn viewPremiumType = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumType == null) {
        break missingId;
      }

      id = R.id.viewPurchase;
      SettingItemColumn viewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchase == null) {
        break missingId;
      }

      id = R.id.viewRestore;
      SettingItemColumn viewRestore = ViewBindings.findChildViewById(rootView, id);
      if (viewRestore == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      SettingItemColumn viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // All four arguments share the SettingItemColumn type, so a swapped pair still compiles. The
      // screen would then update the wrong row.
      return new PremiumStatusBinding((ConstraintLayout) rootView, viewPremiumType, viewPurchase,
          viewRestore, viewSubscription);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
