/*
 * Gives the new premium screen typed access to its toolbar, scroll view, two note texts, footer
 * note, bottom bar and two included plan blocks. Each plan block is wrapped in its own
 * SettingsScreenBinding. inflate creates the tree and hands it to bind. bind resolves eight ids in
 * a fixed order and throws with the name of the first one it cannot find. The constructor is
 * private, so bind, called directly or through inflate, is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for activity_new_premium (NewPremiumActivity): two copies of the plan block
 * (layout_premium_plans), the scroll view that holds them and the bottom bar with the notes and
 * the purchase button.
 */
public final class PremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView firstNoteText;

  /**
   * Held as a nested binding rather than a view. Callers reach the plan block's inner views
   * through it.
   */
  @NonNull
  public final SettingsScreenBinding firstOptions;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondNoteText;

  @NonNull
  public final SettingsScreenBinding secondOptions;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  /**
   * Private, unlike the other screen bindings here, so no caller can assemble one from views it
   * found itself.
   */
  private PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull TextView firstNoteText, @NonNull SettingsScreenBinding firstOptions,
      @NonNull TextView footerNote, @NonNull ScrollView scrollView,
      @NonNull TextView secondNoteText, @NonNull SettingsScreenBinding secondOptions,
      @NonNull ToolbarSettingCustom toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.firstNoteText = firstNoteText;
    this.firstOptions = firstOptions;
    this.footerNote = footerNote;
    this.scrollView = scrollView;
    this.secondNoteText = secondNoteText;
    this.secondOptions = secondOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies layout params, and the addView below
    // attaches the view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so after a break the error message names the missing view.
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.firstNoteText;
      TextView firstNoteText = ViewBindings.findChildViewById(rootView, id);
      if (firstNoteText == null) {
        break missingId;
      }

      id = R.id.firstOptions;
      // Fetched as a plain View because only the include's root is needed here. That root is then
      // given to SettingsScreenBinding.bind.
      View firstOptions = ViewBindings.findChildViewById(rootView, id);
      if (firstOptions == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked. An error raised while binding the first block
      // therefore comes ahead of any later missing id.
      SettingsScreenBinding binding_firstOptions = SettingsScreenBinding.bind(firstOptions);

      id = R.id.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondNoteText;
      TextView secondNoteText = ViewBindings.findChildViewById(rootView, id);
      if (secondNoteText == null) {
        break missingId;
      }

      id = R.id.secondOptions;
      View secondOptions = ViewBindings.findChildViewById(rootView, id);
      if (secondOptions == null) {
        break missingId;
      }
      // Bound separately from the first copy. The two plan blocks, built from the same layout,
      // keep separate view references.
      SettingsScreenBinding binding_secondOptions = SettingsScreenBinding.bind(secondOptions);

      id = R.id.toolbar;
      ToolbarSettingCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PremiumBinding((ConstraintLayout) rootView, bottomBar, firstNoteText,
          binding_firstOptions, footerNote, scrollView, secondNoteText, binding_secondOptions,
          toolbar);
    }
    // Converts the int id to its full resource name for the message. Only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
