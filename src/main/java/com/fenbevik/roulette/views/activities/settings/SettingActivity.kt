/*
 * Shows the roulette app's settings screen and routes each row's tap or switch to its own handler
 * object. onCreate inflates the layout, checks that every row exists, binds it, then asks
 * MainViewModel to load the setting for the roulette id passed in the intent on a background
 * dispatcher. The activity observes the view model's setting and remove-ads LiveData, so the rows
 * are refreshed when those values change. The passcode switch is driven by a stored preference
 * string, read in onCreate and again in onRestoreInstanceState. onResume calls the view model's
 * updateState each time the screen comes back to the foreground.
 */
package com.fenbevik.roulette.views.activities.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import actions.ToolbarClickListener
import analytics.Analytics
import analytics.AnalyticsScreen
import analytics.PreferenceStore
import analytics.AppExtensions.resolveThemeAttribute
import androidx.viewbinding.ViewBindings
import app.ads.BaseActivity
import callbacks.BackPressCallback
import app.callbacks.BooleanSettingSetter
import app.callbacks.EffectFrequencyLauncher
import callbacks.FrequencyClickListener
import app.callbacks.RdSupplier
import app.callbacks.SimpleTodoLauncher
import app.callbacks.SoundDecisionLauncher
import callbacks.SoundEffectClickListener
import app.callbacks.SpecialEffectsLauncher
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.SettingsPremiumStatusOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.SettingsDefaultSettingOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ReviewOrDiaryListingAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.SettingsSmartDietListingOpener
import com.fenbevik.roulette.databinding.ActivitySettingBinding
import app.state.DeferredTask
import events.PremiumPackRowUpdater
import ui.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks3.SettingBackPressedCallback
import app.callbacks3.SettingStateConsumer
import app.callbacks3.SettingsBackgroundMusicOpener
import app.callbacks3.SettingsPasscodeToggleListener
import app.callbacks3.SettingsRaffleSpeedOpener
import app.callbacks3.SettingsThemeOpener
import app.roulette.data.SettingRouletteEntity
import roulette.viewmodel.CurrentRouletteSettingJob
import roulette.viewmodel.MainViewModel

/**
 * The handler objects receive this activity, so they can reach binding, viewModel, currentSetting
 * and activityResultLauncher through the public fields.
 */
class SettingActivity: BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer is attached, so handlers may use it
     * without a null check.
     */
    lateinit var binding: ActivitySettingBinding
    /**
     * Created in onCreate with the application and this activity's lifecycle; it stays null until
     * then, so callers go through safe calls.
     */
    @JvmField var viewModel:MainViewModel?=null
    /**
     * Starts null; it is not assigned here, so readers must handle a null value.
     */
    @JvmField var currentSetting: SettingRouletteEntity?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so that the child views can be checked before the binding is
        // created from the same tree.
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Every child view is required; a missing one fails with its resource name
        fun requireView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val backPressItem = requireView(R.id.cl_appCalendar) as SettingItemColumn
        val effectItem = requireView(R.id.cl_appDiary) as SettingItemColumn
        val helpItem = requireView(R.id.cl_appKakeibo) as SettingItemColumn
        val dualItem = requireView(R.id.cl_appMinimalCalendar) as SettingItemColumn
        val switchingItem = requireView(R.id.cl_appNCalencar) as SettingItemColumn
        val deferredTaskItem = requireView(R.id.cl_appNotepad) as SettingItemColumn
        val multiItem = requireView(R.id.cl_appQr) as SettingItemColumn
        val rdItem = requireView(R.id.cl_appShoppingList) as SettingItemColumn
        val timerItem = requireView(R.id.cl_appSmartDiet) as SettingItemColumn
        val todoItem = requireView(R.id.cl_appTodo) as SettingItemColumn
        val backgroundMusicItem = requireView(R.id.cl_BGM) as SettingItemColumn
        val soundDecisionItem = requireView(R.id.cl_decision_sound) as SettingItemColumn
        val rouletteItem = requireView(R.id.cl_default_setting) as SettingItemColumn
        val frequencyItem = requireView(R.id.cl_help) as SettingItemColumn
        val soundEffectItem = requireView(R.id.cl_info) as SettingItemColumn
        val passcodeItem = requireView(R.id.cl_passcode) as SettingItemColumn
        val addRouletteItem = requireView(R.id.cl_premium_pack) as SettingItemColumn
        val raffleSpeedItem = requireView(R.id.cl_raffle_speed) as SettingItemColumn
        val swipeItem = requireView(R.id.cl_remove_once_chosen) as SettingItemColumn
        val effectFrequencyItem = requireView(R.id.cl_s_e_frequency) as SettingItemColumn
        val groupLayout = requireView(R.id.cl_seriesApp) as LinearLayout
        val toolbarItem = requireView(R.id.cl_setting_language) as SettingItemColumn
        val specialEffectsItem = requireView(R.id.cl_special_effects) as SettingItemColumn
        val booleanSettingItem = requireView(R.id.cl_tap_to_stop) as SettingItemColumn
        val themeItem = requireView(R.id.cl_theme_settings) as SettingItemColumn
        val itemsContainer = requireView(R.id.llSetting) as LinearLayout
        requireView(R.id.toolbar_setting) as ToolbarSettingCustom
        val versionText = requireView(R.id.tv_appVersion) as TextView
        // The layout's root must be a ConstraintLayout; any other type fails this cast.
        val root = view as ConstraintLayout
        // Binding the view that was already checked reuses it, so setContentView shows exactly
        // these views.
        binding=ActivitySettingBinding.bind(root)
        setContentView(binding.root)

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, SettingBackPressedCallback(this))
        viewModel= MainViewModel(application,lifecycle)
        // If the extra is missing the id is 0, and the job still runs with that value.
        val rouletteId = intent.getLongExtra("CURRENT_ID_ROULETTE_EXTRA", 0L)
        viewModel?.let {
            // The load runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
            // view model is cleared; its results come back through the LiveData observed below.
            it.viewModelScope.launch(Dispatchers.IO, block = CurrentRouletteSettingJob(it, rouletteId, null))
        }
        // A missing preference store, a missing key, or an empty or whitespace-only value all
        // count as no passcode. For example, "" gives isBlank true, and the negation makes the
        // switch off.
        val isPasscodeEnabled = !(
            PreferenceStore.get(this).prefs?.getString(
                "KEY_PASSCODE_SETTING", ""
            ) ?: ""
        ).isBlank()
        binding.clPasscode.setSwitchChecked(isPasscodeEnabled)
        binding.tvAppVersion.text = "${getString(R.string.app_prefix_version)} 2.4.5"

        // Insets go to both the root and the scrolling list, each with its own arguments.
        ViewUtils.applyInsets(binding.root, 0, 0)
        ViewUtils.applyInsets(binding.llSetting, 0, null)

        // Both observers are bound to this activity, so updates stop after destroy, and a new
        // observer gets the latest value when it becomes active.
        viewModel?.settingLiveData?.observe(this, Observer(SettingStateConsumer(this)))
        viewModel?.removeAdsLiveData?.observe(this, Observer(PremiumPackRowUpdater(this, 2)))
        // Tap rows use setOnItemClickListener; the passcode, tap-to-stop and remove-once-chosen
        // rows use setSwipeCallback, which fires on switch changes instead.
        binding.clPremiumPack.setOnItemClickListener(SettingsPremiumStatusOpener(this, 2))
        binding.clRaffleSpeed.setOnItemClickListener(SettingsRaffleSpeedOpener(this))
        binding.clBGM.setOnItemClickListener(SettingsBackgroundMusicOpener(this))
        binding.clDecisionSound.setOnItemClickListener(SoundDecisionLauncher(this, 1))
        binding.clSpecialEffects.setOnItemClickListener(SpecialEffectsLauncher(this, 1))
        binding.clSEFrequency.setOnItemClickListener(EffectFrequencyLauncher(this, 1))
        binding.clDefaultSetting.setOnItemClickListener(SettingsDefaultSettingOpener(this, 2))
        binding.clHelp.setOnItemClickListener(FrequencyClickListener(this, 1))
        binding.clInfo.setOnItemClickListener(SoundEffectClickListener(this, 3))
        binding.clPasscode.setSwipeCallback(SettingsPasscodeToggleListener(this))
        binding.clSettingLanguage.setOnItemClickListener(ToolbarClickListener(this, 5))
        binding.clAppCalendar.setOnItemClickListener(BackPressCallback(this, 2))
        binding.clAppKakeibo.setOnItemClickListener(com.moloco.sdk.internal.publisher.ShareAppOrMoneyNoteAction(this, 3))
        binding.clAppDiary.setOnItemClickListener(ReviewOrDiaryListingAction(this, 4))
        // This row creates a new DeferredTask on every tap and invokes it at once, instead of
        // keeping one listener object.
        binding.clAppNotepad.setOnItemClickListener { DeferredTask(this, 3).invoke() }
        binding.clAppSmartDiet.setOnItemClickListener(SettingsSmartDietListingOpener(this, 2))
        binding.clAppNCalencar.setOnItemClickListener(com.moloco.sdk.internal.ilrd.provider.SwitchingFactory(this, 3))
        binding.clAppMinimalCalendar.setOnItemClickListener(com.moloco.sdk.internal.ilrd.provider.DualFactory(this, 1))
        binding.clAppQr.setOnItemClickListener(com.moloco.sdk.internal.ilrd.provider.MultiFactory(this, 3))
        binding.clAppShoppingList.setOnItemClickListener(RdSupplier(this, 2))
        binding.clAppTodo.setOnItemClickListener(SimpleTodoLauncher(this, 1))

        binding.clThemeSettings.setOnItemClickListener(SettingsThemeOpener(this))
        binding.clTapToStop.setSwipeCallback(BooleanSettingSetter(this, 1))
        binding.clRemoveOnceChosen.setSwipeCallback(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.RemoveOnceChosenSwitch(this, 2))

        // The range includes childCount, but getChildAt returns null for that index, and null
        // fails the is check. Only SettingItemColumn rows are recoloured, so other children such
        // as the app-series LinearLayout keep their colours.
        for (i in 0..binding.llSetting.childCount) {
            if (binding.llSetting.getChildAt(i) is SettingItemColumn) {
                (binding.llSetting.getChildAt(i) as SettingItemColumn).setBackGroundColor(resolveThemeAttribute(R.attr.selectedSurface,this))
                (binding.llSetting.getChildAt(i) as SettingItemColumn).setTextValueColor(resolveThemeAttribute(R.attr.scriptColor,this))
            }
        }
        // Logged once per onCreate, so a recreated activity, for example after rotation, logs the
        // view again.
        Analytics(this).logScreenView(AnalyticsScreen.settings)
    }
    /**
     * Registered while the field is initialised during construction, before the lifecycle reaches
     * STARTED, as registerForActivityResult requires; handlers start other screens through this
     * launcher and get the result in SettingChoiceResultCallback.
     */
    @JvmField val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        com.applovin.impl.sdk.nativeAd.SettingChoiceResultCallback(this)
    )

    /**
     * Runs after super has restored saved view state, so the switch is set again from the stored
     * preference rather than from restored widget state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Uses the same blank test as onCreate, so both paths agree on whether a passcode is set.
        val isPasscodeEnabled = !PreferenceStore.get(this).getStringOrDefault(
            "KEY_PASSCODE_SETTING", ""
        ).isBlank()
        binding.clPasscode.setSwitchChecked(isPasscodeEnabled)
    }
    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh its state on each resume, so changes made on other
        // screens show up when the user comes back here.
        viewModel?.updateState()
    }

    /**
     * The base class's single-click hook is left empty here; rows get their clicks from the
     * listeners set in onCreate.
     */
    override fun onViewSingleClickListener(view: View?) {
    }

    companion object {
           const val INITIAL_INDEX=0
    }

}
