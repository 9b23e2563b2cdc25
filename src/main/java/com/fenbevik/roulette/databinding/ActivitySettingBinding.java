/*
 * Binds the activity_setting layout to 28 typed child fields plus its ConstraintLayout root, so a
 * screen can reach each settings row without searching by id itself. Most fields are
 * SettingItemColumn rows, alongside two LinearLayouts, a ToolbarSettingCustom and a TextView. Both
 * inflate overloads build the tree and then call bind, which looks up all 28 children in a fixed
 * order and gives them to the private constructor. Any missing child stops bind with an exception,
 * so a returned binding always has every field set.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.SettingItemColumn;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the nine after it all use the cl_app id prefix and are all SettingItemColumn;
   * bind looks them up first, in this order.
   */
  @NonNull
  public final SettingItemColumn clAppCalendar;

  @NonNull
  public final SettingItemColumn clAppDiary;

  @NonNull
  public final SettingItemColumn clAppKakeibo;

  @NonNull
  public final SettingItemColumn clAppMinimalCalendar;

  @NonNull
  public final SettingItemColumn clAppNCalencar;

  @NonNull
  public final SettingItemColumn clAppNotepad;

  @NonNull
  public final SettingItemColumn clAppQr;

  @NonNull
  public final SettingItemColumn clAppShoppingList;

  @NonNull
  public final SettingItemColumn clAppSmartDiet;

  @NonNull
  public final SettingItemColumn clAppTodo;

  /**
   * Rows from here down to clSEFrequency are also SettingItemColumn, each bound from a snake_case
   * id such as cl_decision_sound, not from the field name.
   */
  @NonNull
  public final SettingItemColumn clBGM;

  @NonNull
  public final SettingItemColumn clDecisionSound;

  @NonNull
  public final SettingItemColumn clDefaultSetting;

  @NonNull
  public final SettingItemColumn clHelp;

  @NonNull
  public final SettingItemColumn clInfo;

  @NonNull
  public final SettingItemColumn clPasscode;

  @NonNull
  public final SettingItemColumn clPremiumPack;

  @NonNull
  public final SettingItemColumn clRaffleSpeed;

  @NonNull
  public final SettingItemColumn clRemoveOnceChosen;

  @NonNull
  public final SettingItemColumn clSEFrequency;

  /**
   * Unlike its cl neighbours this one is a LinearLayout, so SettingItemColumn methods can't be
   * called on it without a cast that would fail.
   */
  @NonNull
  public final LinearLayout clSeriesApp;

  @NonNull
  public final SettingItemColumn clSettingLanguage;

  @NonNull
  public final SettingItemColumn clSpecialEffects;

  @NonNull
  public final SettingItemColumn clTapToStop;

  @NonNull
  public final SettingItemColumn clThemeSettings;

  /**
   * A plain LinearLayout bound from R.id.llSetting; the class uses it only as a held reference.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ToolbarSettingCustom toolbarSetting;

  /**
   * The one TextView in this binding; bind fails if the view with tv_appVersion is some other
   * type, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final TextView tvAppVersion;

  /**
   * Arguments are positional and 24 of them share the SettingItemColumn type, so two swapped
   * arguments still compile but bind rows to the wrong fields. A new view needs a field, a
   * parameter, an assignment, a lookup in bind and an argument, each in the same position.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemColumn clAppCalendar, @NonNull SettingItemColumn clAppDiary,
      @NonNull SettingItemColumn clAppKakeibo, @NonNull SettingItemColumn clAppMinimalCalendar,
      @NonNull SettingItemColumn clAppNCalencar,
      @NonNull SettingItemColumn clAppNotepad, @NonNull SettingItemColumn clAppQr,
      @NonNull SettingItemColumn clAppShoppingList, @NonNull SettingItemColumn clAppSmartDiet,
      @NonNull SettingItemColumn clAppTodo,
      @NonNull SettingItemColumn clBGM, @NonNull SettingItemColumn clDecisionSound,
      @NonNull SettingItemColumn clDefaultSetting, @NonNull SettingItemColumn clHelp,
      @NonNull SettingItemColumn clInfo, @NonNull SettingItemColumn clPasscode,
      @NonNull SettingItemColumn clPremiumPack, @NonNull SettingItemColumn clRaffleSpeed,
      @NonNull SettingItemColumn clRemoveOnceChosen, @NonNull SettingItemColumn clSEFrequency,
      @NonNull LinearLayout clSeriesApp, @NonNull SettingItemColumn clSettingLanguage,
      @NonNull SettingItemColumn clSpecialEffects, @NonNull SettingItemColumn clTapToStop,
      @NonNull SettingItemColumn clThemeSettings, @NonNull LinearLayout llSetting,
      @NonNull ToolbarSettingCustom toolbarSetting, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clAppCalendar = clAppCalendar;
    this.clAppDiary = clAppDiary;
    this.clAppKakeibo = clAppKakeibo;
    this.clAppMinimalCalendar = clAppMinimalCalendar;
    this.clAppNCalencar = clAppNCalencar;
    this.clAppNotepad = clAppNotepad;
    this.clAppQr = clAppQr;
    this.clAppShoppingList = clAppShoppingList;
    this.clAppSmartDiet = clAppSmartDiet;
    this.clAppTodo = clAppTodo;
    this.clBGM = clBGM;
    this.clDecisionSound = clDecisionSound;
    this.clDefaultSetting = clDefaultSetting;
    this.clHelp = clHelp;
    this.clInfo = clInfo;
    this.clPasscode = clPasscode;
    this.clPremiumPack = clPremiumPack;
    this.clRaffleSpeed = clRaffleSpeed;
    this.clRemoveOnceChosen = clRemoveOnceChosen;
    this.clSEFrequency = clSEFrequency;
    this.clSeriesApp = clSeriesApp;
    this.clSettingLanguage = clSettingLanguage;
    this.clSpecialEffects = clSpecialEffects;
    this.clTapToStop = clTapToStop;
    this.clThemeSettings = clThemeSettings;
    this.llSetting = llSetting;
    this.toolbarSetting = toolbarSetting;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Callers pass this root to setContentView or add it to a container; the child fields stay valid
   * only while this tree is in use.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout params are not built
   * against any container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater make matching layout params, while attaching stays
    // manual; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break happens, the block exits with id
      // set to the view that was not found.
      id = R.id.cl_appCalendar;
      SettingItemColumn clAppCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clAppCalendar == null) {
        break missingId;
      }

      id = R.id.cl_appDiary;
      SettingItemColumn clAppDiary = ViewBindings.findChildViewById(rootView, id);
      if (clAppDiary == null) {
        break missingId;
      }

      id = R.id.cl_appKakeibo;
      SettingItemColumn clAppKakeibo = ViewBindings.findChildViewById(rootView, id);
      if (clAppKakeibo == null) {
        break missingId;
      }

      id = R.id.cl_appMinimalCalendar;
      SettingItemColumn clAppMinimalCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clAppMinimalCalendar == null) {
        break missingId;
      }

      id = R.id.cl_appNCalencar;
      SettingItemColumn clAppNCalencar = ViewBindings.findChildViewById(rootView, id);
      if (clAppNCalencar == null) {
        break missingId;
      }

      id = R.id.cl_appNotepad;
      SettingItemColumn clAppNotepad = ViewBindings.findChildViewById(rootView, id);
      if (clAppNotepad == null) {
        break missingId;
      }

      id = R.id.cl_appQr;
      SettingItemColumn clAppQr = ViewBindings.findChildViewById(rootView, id);
      if (clAppQr == null) {
        break missingId;
      }

      id = R.id.cl_appShoppingList;
      SettingItemColumn clAppShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (clAppShoppingList == null) {
        break missingId;
      }

      id = R.id.cl_appSmartDiet;
      SettingItemColumn clAppSmartDiet = ViewBindings.findChildViewById(rootView, id);
      if (clAppSmartDiet == null) {
        break missingId;
      }

      id = R.id.cl_appTodo;
      SettingItemColumn clAppTodo = ViewBindings.findChildViewById(rootView, id);
      if (clAppTodo == null) {
        break missingId;
      }

      // Beyond the cl_app group the lookups keep the same order as the constructor parameters,
      // which the final call depends on.
      id = R.id.cl_BGM;
      SettingItemColumn clBGM = ViewBindings.findChildViewById(rootView, id);
      if (clBGM == null) {
        break missingId;
      }

      id = R.id.cl_decision_sound;
      SettingItemColumn clDecisionSound = ViewBindings.findChildViewById(rootView, id);
      if (clDecisionSound == null) {
        break missingId;
      }

      id = R.id.cl_default_setting;
      SettingItemColumn clDefaultSetting = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultSetting == null) {
        break missingId;
      }

      id = R.id.cl_help;
      SettingItemColumn clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_info;
      SettingItemColumn clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_passcode;
      SettingItemColumn clPasscode = ViewBindings.findChildViewById(rootView, id);
      if (clPasscode == null) {
        break missingId;
      }

      id = R.id.cl_premium_pack;
      SettingItemColumn clPremiumPack = ViewBindings.findChildViewById(rootView, id);
      if (clPremiumPack == null) {
        break missingId;
      }

      id = R.id.cl_raffle_speed;
      SettingItemColumn clRaffleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clRaffleSpeed == null) {
        break missingId;
      }

      id = R.id.cl_remove_once_chosen;
      SettingItemColumn clRemoveOnceChosen = ViewBindings.findChildViewById(rootView, id);
      if (clRemoveOnceChosen == null) {
        break missingId;
      }

      id = R.id.cl_s_e_frequency;
      SettingItemColumn clSEFrequency = ViewBindings.findChildViewById(rootView, id);
      if (clSEFrequency == null) {
        break missingId;
      }

      // The lookup is generic, so assigning to LinearLayout is what checks the type; a different
      // widget with this id throws ClassCastException, not the missing-view exception.
      id = R.id.cl_seriesApp;
      LinearLayout clSeriesApp = ViewBindings.findChildViewById(rootView, id);
      if (clSeriesApp == null) {
        break missingId;
      }

      id = R.id.cl_setting_language;
      SettingItemColumn clSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clSettingLanguage == null) {
        break missingId;
      }

      id = R.id.cl_special_effects;
      SettingItemColumn clSpecialEffects = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialEffects == null) {
        break missingId;
      }

      id = R.id.cl_tap_to_stop;
      SettingItemColumn clTapToStop = ViewBindings.findChildViewById(rootView, id);
      if (clTapToStop == null) {
        break missingId;
      }

      id = R.id.cl_theme_settings;
      SettingItemColumn clThemeSettings = ViewBindings.findChildViewById(rootView, id);
      if (clThemeSettings == null) {
        break missingId;
      }

      // llSetting, toolbar_setting and tv_appVersion are the last three lookups; if they are all
      // absent, only llSetting is reported.
      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      ToolbarSettingCustom toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv_appVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clAppCalendar, clAppDiary,
          clAppKakeibo, clAppMinimalCalendar, clAppNCalencar, clAppNotepad, clAppQr,
          clAppShoppingList, clAppSmartDiet, clAppTodo, clBGM, clDecisionSound,
          clDefaultSetting, clHelp, clInfo, clPasscode, clPremiumPack, clRaffleSpeed,
          clRemoveOnceChosen, clSEFrequency, clSeriesApp, clSettingLanguage, clSpecialEffects,
          clTapToStop, clThemeSettings, llSetting, toolbarSetting, tvAppVersion);
    }
    // getResourceName gives the full name of the id that failed, so the message shows which layout
    // entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
