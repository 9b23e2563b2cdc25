/*
 * Runs the roulette home screen: it shows the selected wheel, picks each spin's weighted winner
 * and optional special effect, and handles ads, consent, billing and review prompts. onCreate
 * builds the binding and a MainViewModel, then attaches LiveData observers so that the view
 * model's values drive the wheel view, the result text and the start button. It then loads the
 * roulette whose id is stored under KEY_ID_ROULETTE_CURRENT_SELECTED. startSpin writes the chosen
 * index, target angles and sounds into the view model, whose degree value makes the wheel turn,
 * and onStop snaps an interrupted spin to its end state. onSaveInstanceState turns the wheel state
 * into JSON, which RouletteStateRestorer receives through savedInstanceState.
 */
package com.fenbevik.roulette.views

import analytics.PreferenceStore
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SpecialEffect
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.fenbevik.roulette.models.RouletteState
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import com.fenbevik.roulette.views.activities.ListRouletteActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import analytics.AnalyticsScreen
import analytics.AppDialogs
import analytics.AppExtensions
import analytics.BillingLifecycleObserver
import analytics.BillingManager
import analytics.DismissClickListener
import analytics.MainThreadPoster
import app.dispatch.DispatchRunnable
import analytics.PremiumKey
import analytics.RatingClickListener
import analytics.RouletteUtils
import com.fenbevik.roulette.databinding.ActivityMainBinding
import com.fenbevik.roulette.databinding.LayoutDialogRatingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import ma.WindowInsetsUtils
import roulette.viewmodel.MainViewModel
import app.ads.BaseActivity
import app.ads.RouletteWheelView
import app.ads.TextFitTask
import app.ads.ActionHandler
import app.ads.ReviewFlowListener
import app.ads.RouletteStateRestorer
import app.ads.SpinStateHandler
import app.ads.StateUpdateHandler
import app.ads.UiTask
import app.callbacks.DialogInvoker
import app.callbacks.MainActivityBooleanAction
import app.callbacks.ResultDispatcher
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenbevik.roulette.R
import com.google.gson.Gson
import ta.RouletteTouchListener
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else touches it; every method here reads views through it,
     * so none may run before onCreate.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate; the null checks make the methods that use it do nothing when it is
     * absent.
     */
    var viewModel: MainViewModel? = null
    /**
     * Set to null in onConfigurationChanged when the width changes and a banner is requested
     * again.
     */
    var adHelper: InterstitialAd? = null
    var rouletteData: RouletteEntity? = null
    /**
     * Id of the roulette shown, read from preferences in onCreate and reloadRoulette; sent to
     * settings as an extra and copied onto the setting object before launch.
     */
    var currentRouletteId: Long = 0L
    var isPending = false
    /**
     * Null until updateSpinButtonText runs; true means the reset label is showing, false the
     * spin-again label. onSaveInstanceState saves it only when it is non-null.
     */
    var resetState: Boolean? = null
    var consentInformation: ConsentInformation? = null

    /**
     * Width in pixels at creation; onConfigurationChanged compares against it to decide whether to
     * request a new banner.
     */
    var screenWidth = 0
    var isReceiverRegistered: Boolean = false
    /**
     * Name of the last chosen item, set by the resultPosition observer; onStop writes it into the
     * result text when a spin is cut short.
     */
    var savedTimerText = ""
    /**
     * Turned off by the degree observer when a spin starts and back on in onStop;
     * onViewSingleClickListener ignores every click while it is false.
     */
    var isClickEnabled = true
    /**
     * Mirrors KEY_FIRST_SPIN_ROULETTE, which reads as true when unset. While it is true,
     * requestConsentInfo does nothing and a spinCount of 2 opens the first-spin premium offer.
     */
    var isFirstSpin: Boolean = true
    var initialized = false


    /**
     * Coming back from the add, list or edit screens with RESULT_OK shows the selected roulette
     * again (those screens write KEY_ID_ROULETTE_CURRENT_SELECTED); consent is re-requested.
     */
    val addRouletteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) reloadRoulette()
        requestConsentInfo()
    }

    /**
     * Registered in onCreate only while isFirstSpin is true. A broadcast of
     * ACTION_FINISH_FIRST_PREMIUM_OFFER then requests consent, which goes ahead only once
     * isFirstSpin is false and the user is not premium.
     */
    val premiumOfferReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestConsentInfo()
        }
    }

    /**
     * Coming back from settings with RESULT_OK loads the roulette and its settings again; consent
     * is re-requested.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) reloadRoulette()
            requestConsentInfo()
        }

    /**
     * Asks the consent SDK for an update only for a non-premium user who is past the first-spin
     * offer. Both result callbacks are empty, so nothing here reacts to the outcome.
     */
    fun requestConsentInfo() {
        if (!AppExtensions.isPremiumUser(this) && !isFirstSpin) {
            val parameters =
                ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation?.requestConsentInfoUpdate(this, parameters, { }, { })
        }
    }

    /**
     * Returns the screen to a fresh, unspun wheel. It clears the result and reset labels and
     * restores the spin label. It then either builds a wheel from rouletteData's items or refills
     * the existing wheel with its angles back at -90. Called by the reset dialog, by
     * refreshLiveData and at the start of reloadRoulette.
     */
    fun resetRouletteView() {
        // The empty-roulette message shows only when no roulette id is stored (-1, or preferences
        // missing); otherwise the result text is blank.
        binding.tvRes.text = if ((PreferenceStore.getInstance(this).preferences?.getLong(
                "KEY_ID_ROULETTE_CURRENT_SELECTED", -1L
            ) ?: -1L) == -1L
        ) resources.getString(R.string.main_empty_roulette)
        else ""

        binding.tvReset.text = ""
        // fitTitleTextSize measures the current text, so it must follow the text change.
        fitTitleTextSize()

        val roulette = rouletteData
        val rouletteView = binding.rouletteViewCustom
        rouletteView.setTextButtonStart(
            rouletteView.resources.getString(R.string.spin)
        )
        rouletteView.setEnabledButtonStart(true)
        val wheelView: RouletteWheelView? = rouletteView.circleViewCustom

        if (wheelView == null) {
            // First call: the wheel is built with the items and with the roulette view as its
            // listener; an absent roulette gives an empty list.
            rouletteView.circleViewCustom =
                RouletteWheelView(rouletteView.context, roulette?.items ?: arrayListOf(), listener = rouletteView)
        } else {
            val rouletteItems = roulette?.items ?: arrayListOf()
            // pendingItems gets the list itself while items gets a shallow copy, so later changes
            // to one list's order or length leave the other alone; the item objects stay shared.
            wheelView.pendingItems = rouletteItems
            @Suppress("UNCHECKED_CAST")
            val drawItems = rouletteItems.clone() as ArrayList<ItemRouletteEntity>
            wheelView.items = drawItems
            wheelView.sweepAngle = 360f
            wheelView.segmentCount = drawItems.size * 2
            wheelView.mStartTemplate = -90f
            wheelView.startAngle = -90f
            wheelView.invalidate()
        }
        // Turning the container back to 0 undoes the rotation left by the last spin.
        rouletteView.binding.lnLayout.rotation = 0f
        // The view's item list is taken from the wheel, so both describe the same items that
        // startSpin will use.
        rouletteView.arrItemRouletteEntity = rouletteView.circleViewCustom?.getListItemCurrent() ?: arrayListOf()
        // Passing true hides the result label.
        setLoadingVisibility(true)
    }

    /** Shows the selected roulette and its settings again, from the start of the wheel. */
    fun reloadRoulette() {
        // The reset runs before the id is read, so the view is already cleared while the load runs
        // on the IO dispatcher.
        resetRouletteView()
        currentRouletteId = PreferenceStore.getInstance(this).preferences
            ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
        viewModel?.let { model ->
            val idRoulette = currentRouletteId
            // postValue is used because this block runs off the main thread. Settings are loaded
            // for the id even when it is -1.
            model.viewModelScope.launch(Dispatchers.IO) {
                if (idRoulette == -1L) model.roulette.postValue(null) else model.loadRoulette(idRoulette)
                model.loadSettingRoulette(idRoulette)
            }
        }
    }

    /**
     * Reassigning the layout params makes the view lay out again with the new margin.
     */
    fun setLeftMargin(leftMargin: Int) {
        val layoutParams = binding.tvInput.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = leftMargin
        binding.tvInput.layoutParams = layoutParams
    }

    /**
     * Picks the largest size, stepping from text_size_result_max down by text_size_result_step, at
     * which tvRes's text plus padding_result stays below a quarter of the root height minus the
     * top bar. Before layout the root height is 0, so the target is negative and the text ends at
     * the minimum size; onCreate therefore posts a call that runs after layout.
     */
    fun fitTitleTextSize() {
        val viewHeight = binding.root.height * 0.25 - resources.getDimension(R.dimen.height_top_bar)
        val textView = binding.tvRes
        val text: String = textView.text.toString()
        val targetHeight: Float = viewHeight.toFloat()
        val paint = Paint()
        var textSize = resources.getDimension(R.dimen.text_size_result_max)
        var minFontSize = resources.getDimension(R.dimen.text_size_result_min)
        val bounds = Rect()
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, bounds)
        var textHeight = bounds.height()

        // Shrink the text step by step until it fits, but never below the minimum size
        while (true) {
            // Example: target 100, padding 20, and the max size 40 measures 90 high; 100 <= 110,
            // so the size drops to 36. If 36 measures 70, then 100 > 90 and 36 is kept. If the
            // size reaches the minimum first, the minimum is used.
            if (!(targetHeight <= resources.getDimension(R.dimen.padding_result) + textHeight)) {
                minFontSize = textSize
                break
            }
            textSize -= resources.getDimension(R.dimen.text_size_result_step)
            if (textSize <= minFontSize) {
                break
            }
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, bounds)
            textHeight = bounds.height()
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel sizes returned by getDimension.
        textView.setTextSize(0, minFontSize)
    }

    /**
     * Resets tvInput's left margin to space_default_text, then posts TextFitTask with the title
     * and both dimensions, so the task runs later on the main thread rather than inside this call.
     */
    fun animateText(text: String) {
        val paddingTopTitle = resources.getDimension(R.dimen.padding_top_title)
        val spaceDefaultText = resources.getDimension(R.dimen.space_default_text)
        setLeftMargin(spaceDefaultText.toInt())
        binding.tvInput.post(
            TextFitTask(
                this, text, spaceDefaultText, paddingTopTitle
            )
        )
    }

    /**
     * Shows tvReset with the reset label when isSpin is true and the spin-again label otherwise;
     * onViewSingleClickListener compares this label text to choose between a reset and a new spin.
     */
    fun updateSpinButtonText(isSpin: Boolean) {
        binding.tvReset.visibility = View.VISIBLE
        val text = if (isSpin) {
            resources.getString(R.string.text_reset)
        } else {
            resources.getString(R.string.text_spin_again)
        }
        binding.tvReset.text = text
        resetState = isSpin
    }

    /**
     * Starts the paywall activity named by AppExtensions with analytics extras. The screen extra
     * is first_spin when firstLaunch is true; otherwise it is launch_periodic or launch_7d by
     * isPeriodicLaunch, and the view model's display count is added.
     */
    fun openPremiumWall(firstLaunch: Boolean) {
        val intent = Intent(this, AppExtensions.getPaywallActivity(this))
        if (firstLaunch) {
            intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "first_spin")
        } else {
            intent.putExtra(
                "ANALYTIC_SCREEN_INTO_PREMIUM_WALL",
                if (viewModel?.isPeriodicLaunch == true) "launch_periodic" else "launch_7d"
            )
            viewModel?.apply {
                intent.putExtra("KEY_PREMIUM_DISPLAY_COUNT_EXTRA", premiumDisplayCount)
            }
        }
        intent.putExtra("KEY_PREMIUM_OFFER_EXTRA", true)
        intent.putExtra("KEY_PREMIUM_OFFER_FIRST_LAUNCH_EXTRA", firstLaunch)
        if (firstLaunch) {
            // The first-spin offer is shown once; consent is requested from then on.
            isFirstSpin = false
            // Storing false means the next onCreate neither registers the offer receiver nor
            // treats the user as first-spin.
            PreferenceStore.getInstance(this).putValue(false, "KEY_FIRST_SPIN_ROULETTE")
        }

        startActivity(intent)
        // Slides the paywall up, with no exit animation for this screen.
        overridePendingTransition(R.anim.slide_up, 0)
    }

    /**
     * Runs one spin when the wheel has at least two items and boundary angles. It picks a weighted
     * winner, may apply a special effect, and hands the target angles, the result and the sounds
     * to the view model. With fewer items it only disables the start button.
     */
    fun startSpin() {
        val itemCount = binding.rouletteViewCustom.arrItemRouletteEntity.size
        if (itemCount >= 2 && binding.rouletteViewCustom.arrayDegree.isNotEmpty()) {
            binding.tvRes.text = ""
            fitTitleTextSize()
            setLoadingVisibility(true)
            val rouletteView = binding.rouletteViewCustom
            rouletteView.setTextButtonStart(rouletteView.resources.getString(R.string.spin))

            val wheelLayout = rouletteView.binding.lnLayout
            var rotation = wheelLayout.rotation
            // Folding the rotation into one turn, e.g. 1150 becomes 70, makes the next spin start
            // from an angle below 360.
            rotation %= 360f
            wheelLayout.rotation = rotation
            @Suppress("UNCHECKED_CAST")
            rouletteView.arrDegree =
                rouletteView.circleViewCustom?.arrayDegrees?.clone() as ArrayList<Float>

            viewModel?.let { viewModel ->
                val items = binding.rouletteViewCustom.arrItemRouletteEntity
                val arrayDegrees = binding.rouletteViewCustom.arrayDegree
                viewModel.listItem = items
                viewModel.isSpinning.value = true
                val sweepDegrees = viewModel.angles
                sweepDegrees.clear()
                // arrayDegrees holds two boundaries per item, the end at 2i and the start at 2i+1.
                // A segment that crosses 360 is unwrapped, e.g. start 350 and end 20 become 350 to
                // 380, a sweep of 30 degrees.
                for (index in 0..items.lastIndex) {
                    val startDegree = arrayDegrees[index * 2 + 1]
                    var endDegree = arrayDegrees[index * 2]
                    if (startDegree > endDegree) {
                        endDegree += 360f
                    }
                    sweepDegrees.add(endDegree - startDegree)
                }
                // Sum of the item rates, passed with the items to pickRandomIndex; e.g. rates 1, 1
                // and 2 give 4.
                var totalWeight = 0
                for (item in items) {
                    totalWeight += item.rate
                }
                viewModel.resultIndex = MainViewModel.pickRandomIndex(totalWeight, items)
                // Same winner as last time: pick again with a 60% chance
                if (items[viewModel.resultIndex] == viewModel.resultItem) {
                    // nextInt(1, 11) yields 1 to 10, and values 5 to 10 are six of the ten.
                    if (Random.nextInt(1, 11) > 4) {
                        viewModel.resultIndex = MainViewModel.pickRandomIndex(totalWeight, items)
                    }
                }
                // targetDegree is the real winner's angle. Effects below may put a different angle
                // in fakeDegree while resultIndex stays the same; only Shift180Degrees changes the
                // winner.
                viewModel.targetDegree = MainViewModel.degreeOfIndex(viewModel.resultIndex, arrayDegrees)
                viewModel.angleChanged = false
                val settingLiveData = viewModel.settingLiveData
                val setting = settingLiveData.value
                // Without a setting, no effect is applied.
                viewModel.effectType = setting?.specialEffectsIdx ?: SpecialEffect.None.ordinal
                val context = viewModel.context
                var fakeDegree = 0f
                if (viewModel.effectType != SpecialEffect.None.ordinal) {
                    // The frequency setting selects a percent from EffectPercentageFrequency,
                    // using index 3 when the setting is missing. nextInt(1, 101) gives 1 to 100,
                    // so a percent of 30 fires on 30 of 100 draws.
                    val chance = EffectPercentageFrequency.values()[setting?.SEFrequencyIdx ?: 3].percent
                    if (Random.nextInt(1, 101) <= chance) {
                        viewModel.isAnimating = true
                        var effect = viewModel.effectType
                        // Both ranges rely on SpecialEffect ordinal order. Premium users can draw
                        // anything from Shift1Before through FakeShift. Others stop at
                        // Shift3After. Reordering the enum changes which effects each group can
                        // get.
                        if (effect == SpecialEffect.Random.ordinal) {
                            effect = if (AppExtensions.isPremiumUser(context)) {
                                Random.nextInt(SpecialEffect.Shift1Before.ordinal, SpecialEffect.FakeShift.ordinal + 1)
                            } else {
                                Random.nextInt(SpecialEffect.Shift1Before.ordinal, SpecialEffect.Shift3After.ordinal + 1)
                            }
                        }
                        // lastIndex and effectType keep the resolved effect, never Random itself.
                        viewModel.lastIndex = effect
                        viewModel.effectType = effect
                        when (effect) {
                            // The shift effects take the fake angle from shiftDegree, with false
                            // for the After effects and true for the Before effects, and 1, 2 or 3
                            // as the count argument. FakeShift uses the same call as Shift3Before.
                            SpecialEffect.Shift1After.ordinal -> fakeDegree = viewModel.shiftDegree(false, 1, arrayDegrees)
                            SpecialEffect.Shift2After.ordinal -> fakeDegree = viewModel.shiftDegree(false, 2, arrayDegrees)
                            SpecialEffect.Shift3After.ordinal -> fakeDegree = viewModel.shiftDegree(false, 3, arrayDegrees)
                            SpecialEffect.Shift1Before.ordinal -> fakeDegree = viewModel.shiftDegree(true, 1, arrayDegrees)
                            SpecialEffect.Shift2Before.ordinal -> fakeDegree = viewModel.shiftDegree(true, 2, arrayDegrees)
                            SpecialEffect.Shift3Before.ordinal -> fakeDegree = viewModel.shiftDegree(true, 3, arrayDegrees)
                            SpecialEffect.Shift180Degrees.ordinal -> {
                                // angleChanged marks targetAngle, not targetDegree, as the real
                                // final rotation; onStop uses it when it cuts a spin short.
                                viewModel.angleChanged = true
                                val shiftedDegree = viewModel.targetDegree - 180f
                                // Kotlin's % keeps the sign, so a target of 100 gives -80. If the
                                // smallest boundary is above -80, the pointer becomes 280 so that
                                // it falls within the boundaries' range.
                                var pointerDegree = shiftedDegree % 360f
                                val minDegree = arrayDegrees.minOrNull()
                                if ((minDegree ?: 0f) > pointerDegree) {
                                    pointerDegree += 360f
                                }
                                // The result becomes the item opposite to the original one
                                for (index in 0 until viewModel.listItem.size) {
                                    val startDegree = arrayDegrees[index * 2 + 1]
                                    var endDegree = arrayDegrees[index * 2]
                                    if (endDegree < startDegree) {
                                        endDegree += 360f
                                    }
                                    if (startDegree <= pointerDegree && pointerDegree <= endDegree) {
                                        viewModel.resultIndex = index
                                        break
                                    }
                                }
                                // The wheel stops at the shifted angle itself, not at the wrapped
                                // pointer value.
                                fakeDegree = shiftedDegree
                            }
                            // SpinsAgain and BlackOut keep the winner's own angle as targetAngle.
                            SpecialEffect.SpinsAgain.ordinal -> fakeDegree = viewModel.targetDegree
                            SpecialEffect.FakeShift.ordinal -> fakeDegree = viewModel.shiftDegree(true, 3, arrayDegrees)
                            SpecialEffect.BlackOut.ordinal -> fakeDegree = viewModel.targetDegree
                        }
                    }
                }
                // With no effect, or when the chance roll fails, targetAngle is 0.
                viewModel.targetAngle = fakeDegree
                // Setting degree triggers the observer in onCreate, which disables clicks and
                // turns the wheel.
                viewModel.degree.value = viewModel.targetDegree
                viewModel.resultPosition.value = viewModel.resultIndex
                viewModel.resultSweepDegree.value = sweepDegrees[viewModel.resultIndex]
                // Remembered so that the next spin can detect a repeated winner.
                viewModel.resultItem = items[viewModel.resultIndex]

                val currentSetting = settingLiveData.value
                // A Random background setting draws a concrete sound index from randomSoundIndex,
                // which is given the premium flag. Otherwise the stored index is used, or
                // NonBackground when there is no setting.
                viewModel.backgroundSound =
                    if (currentSetting != null && currentSetting.bgMusicIdx == BackgroundMusic.RandomBackground.ordinal) {
                        RouletteUtils.randomSoundIndex(
                            BackgroundMusic.RandomBackground.sound,
                            AppExtensions.isPremiumUser(context)
                        )
                    } else {
                        currentSetting?.bgMusicIdx ?: BackgroundMusic.NonBackground.ordinal
                    }
                // Any music other than NonBackground starts with true as the second argument;
                // rawRes must be present, or !! throws.
                if (viewModel.backgroundSound != BackgroundMusic.NonBackground.ordinal) {
                    val sound = BackgroundMusic.values()[viewModel.backgroundSound].sound
                    viewModel.rouletteSoundHelper.startSound(sound.rawRes!!, true)
                }
                // The decision sound follows the same rule, but is keyed on a RANDOM status of the
                // selected sound instead of one fixed enum entry; the result goes into spinMode.
                viewModel.spinMode =
                    if (currentSetting != null && DecisionSound.values()[currentSetting.decisionSoundIdx].sound.status == SoundStatus.RANDOM) {
                        RouletteUtils.randomSoundIndex(
                            DecisionSound.values()[currentSetting.decisionSoundIdx].sound,
                            AppExtensions.isPremiumUser(context)
                        )
                    } else {
                        currentSetting?.decisionSoundIdx ?: DecisionSound.Default.ordinal
                    }
            }
        } else {
            binding.rouletteViewCustom.setEnabledButtonStart(false)
        }
    }

    /**
     * A user with more than one spin since install gets the banner; DispatchRunnable loads none for
     * a premium user or into an ad view that already holds one.
     */
    fun loadBanner() {
        if (viewModel?.isCanShowBannerAds() == true) MainThreadPoster.post(DispatchRunnable(this, 5))
    }

    /**
     * A width change matters only for a user whose ads are not removed and who has more than one
     * spin. The interstitial reference is then dropped, the new width stored and DispatchRunnable
     * posted. Other width changes leave screenWidth as it was.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newWidth = resources.displayMetrics.widthPixels
        if (newWidth != screenWidth) {
            viewModel?.takeIf { !it.isRemoveAds() }?.spinCount?.takeIf { it > 1 }?.let {
                adHelper = null
                screenWidth = newWidth
                if (viewModel?.isRemoveAds()?.not() != false) {
                    MainThreadPoster.post(DispatchRunnable(this, 5))
                }
            }
        }
    }


    /**
     * Order matters here: the binding exists before the listeners, and the view model before its
     * observers. The stored roulette id is read only after the roulette observer is attached, so
     * the posted null or the loaded roulette reaches RouletteStateRestorer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // 0 means no install time is stored yet. The first launch records it, and onPostCreate
        // checks it through isReviewTimeReached.
        if ((PreferenceStore.getInstance(this).preferences?.getLong(
                "KEY_TIME_FIRST_INSTALL_REVIEW", 0L
            ) ?: 0L) == 0L
        ) {
            PreferenceStore.getInstance(this).put(
                Calendar.getInstance().timeInMillis, "KEY_TIME_FIRST_INSTALL_REVIEW"
            )
        }

        screenWidth = resources.displayMetrics.widthPixels
        isFirstSpin = PreferenceStore.getInstance(this).preferences
            ?.getBoolean("KEY_FIRST_SPIN_ROULETTE", true) ?: true
        // The offer receiver is registered only while the first-spin offer is still pending.
        if (isFirstSpin) {
            localBroadcastManager = LocalBroadcastManager.getInstance(this)
            if (localBroadcastManager != null) {
                val filter = IntentFilter("com.fenbevik.roulette.ACTION_FINISH_FIRST_PREMIUM_OFFER")
                localBroadcastManager?.registerReceiver(premiumOfferReceiver, filter)
            }
        }

        // The activity itself handles these clicks.
        binding.imgAdd.setOnClickListener(this)
        binding.imgSetting.setOnClickListener(this)
        binding.clShowList.setOnClickListener(this)
        binding.imgEdit.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.ivVolume.setOnClickListener { viewModel?.setOnOfVolume() }
        // The roulette view calls back here whenever the result text needs refitting.
        binding.rouletteViewCustom.setTextSizeRes = { fitTitleTextSize() }

        // A new view model is built on every onCreate, including recreation after a configuration
        // change; earlier state comes back through savedInstanceState instead.
        viewModel = MainViewModel(application, lifecycle)
        viewModel?.let { binding.rouletteViewCustom.setViewModel(it) }

        // Spins again: the wheel decelerates to a target eight turns further.
        viewModel?.spinAgainDegreeLiveData?.observe(this) {
            binding.rouletteViewCustom.setDegreeSpinAgain(it)
        }

        // A new target angle means a spin started: the wheel turns to it. Clicks are ignored
        // until the spin ends.
        viewModel?.degree?.observe(this) {
            isClickEnabled = false
            binding.rouletteViewCustom.setDegreeRotate(it)
        }

        // SpinStateHandler reacts to the spinning flag that startSpin sets to true.
        viewModel?.isSpinning?.observe(this, Observer(SpinStateHandler(this)))

        // The chosen item: its index is the one a delete removes, its name the result text.
        viewModel?.resultPosition?.observe(this) {
            binding.rouletteViewCustom.idItemDeleted = it
            // An empty name is kept when the item's name is null.
            savedTimerText = binding.rouletteViewCustom.arrItemRouletteEntity[it].name ?: ""
        }

        viewModel?.resultSweepDegree?.observe(this) {
            // The winner's sweep from startSpin, stored on the view as degreeDeleteItem and saved
            // by onSaveInstanceState.
            binding.rouletteViewCustom.degreeDeleteItem = it
        }

        // The mute state shows on the volume icon.
        viewModel?.muteMediaLiveData?.observe(this, Observer(ResultDispatcher(this, 1)))

        // A second after a spin ends the start button works again.
        viewModel?.enableButtonStartLiveData?.observe(this) {
            binding.rouletteViewCustom.setEnabledButtonStart(it)
            // A spinCount of 2 with the first-spin flag still set opens the first-spin offer only
            // once, because openPremiumWall(true) clears the flag.
            if (viewModel?.spinCount == 2 && isFirstSpin) {
                openPremiumWall(true)
            }
            loadBanner()
        }

        // The ad state (premium or not): at start and on a change the banner is asked for.
        viewModel?.removeAdsLiveData?.observe(this) { loadBanner() }

        // A null roulette shows the empty state and skips the wheel setup. A saved state (wheel,
        // result, reset label) is restored before the wheel is built.
        viewModel?.roulette?.observe(this, Observer(RouletteStateRestorer(this, savedInstanceState)))

        viewModel?.settingLiveData?.observe(this) {
            binding.rouletteViewCustom.mSettingRoulette = it
        }

        // -1 means nothing is selected, so null is posted and the observer shows the empty state;
        // otherwise the roulette loads on the IO dispatcher.
        viewModel?.let { model ->
            val idRoulette = PreferenceStore.getInstance(model.context).preferences
                ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
            if (idRoulette == -1L) {
                model.roulette.postValue(null)
            } else {
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.loadRoulette(idRoulette)
                }
            }
        }

        viewModel?.blackoutStateLiveData?.observe(this, Observer(StateUpdateHandler(this, 0)))

        viewModel?.effectDegreeLiveData?.observe(this, Observer(ActionHandler(this, 0)))

        viewModel?.refreshLiveData?.observe(this) { resetRouletteView() }

        // Every fifth spin of a non-premium user an interstitial is loaded and shown.
        viewModel?.showInterstitialLiveData?.observe(this) {
            if (it) MainThreadPoster.post(UiTask(this, true))
        }

        // Settings load separately, with 0 as the default id here.
        currentRouletteId = PreferenceStore.getInstance(this).preferences
            ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", 0L) ?: 0L
        viewModel?.let { model ->
            val idRoulette = currentRouletteId
            model.viewModelScope.launch(Dispatchers.IO) {
                model.loadSettingRoulette(idRoulette)
            }
        }

        // Has no effect on the first launch, because isFirstSpin is still true.
        requestConsentInfo()
        binding.ctLayoutMain.setBackgroundColor(AppExtensions.resolveThemeAttribute(R.attr.backgroundColor, this))

        val currentCountry = Locale.getDefault().country
        // The third privacy flag is true only when the default locale's country is US.
        val result = "US" == currentCountry
        MolocoPrivacy.setPrivacy(MolocoPrivacy.PrivacySettings(true, false, result))

        val billingManager = BillingManager(this)
        // Billing follows this activity's lifecycle through the observer.
        lifecycle.addObserver(BillingLifecycleObserver(billingManager))

        // Runs after the first layout, when the root height is known.
        binding.root.post { fitTitleTextSize() }

        WindowInsetsUtils.applyWindowInsets(binding.root)

        analytics.run {
            // Logs the home screen view and records the premium state as a user property.
            logScreenView(AnalyticsScreen.roulette_home)
            setUserProperty(PremiumKey.is_premium, AppExtensions.isPremiumUser(this@MainActivity))
        }
    }

    /**
     * Unregisters the offer receiver through the broadcast manager when one is set, and marks the
     * main activity as destroyed on the application when it is a RouletteApplication.
     */
    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager?.unregisterReceiver(premiumOfferReceiver)
        (application as? RouletteApplication)?.isMainActivityDestroyed = true
    }

    /**
     * Either starts the system review flow when KEY_SHOULD_SHOW_OS_REVIEW_DIALOG is set, or may
     * show the app's own star dialog; a single call never does both.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        PreferenceStore.getInstance(this).run {
            if (preferences?.getBoolean("KEY_SHOULD_SHOW_OS_REVIEW_DIALOG", false) == true) {
                val context: Context = applicationContext ?: this@MainActivity
                val reviewManager = ReviewManagerFactory.create(context)
                val task = reviewManager.requestReviewFlow()
                task.addOnCompleteListener(ReviewFlowListener(reviewManager, this@MainActivity))
                // The flag is cleared right away, so the system flow is requested once each time
                // the flag is set; the return skips the in-app dialog.
                put(false, "KEY_SHOULD_SHOW_OS_REVIEW_DIALOG")
                return
            }
            val openAppCount = preferences?.getInt("KEY_OPEN_APP_COUNT_FOR_REVIEW", 0) ?: 0
            val firstTimeInstallReview = preferences?.getLong("KEY_TIME_FIRST_INSTALL_REVIEW", 0L) ?: 0L
            // The dialog is allowed by default, since the key reads as true when unset. Under the
            // count test, counts of 0, 5 and 10 qualify and 3 does not.
            val shouldShowDialogReview =
                preferences?.getBoolean("KEY_IS_SHOULD_SHOW_DIALOG_REVIEW", true) ?: true
            // In-app rating dialog on every fifth app start once the review time is reached
            if (RouletteUtils.isReviewTimeReached(firstTimeInstallReview) &&
                openAppCount % 5 == 0 &&
                shouldShowDialogReview
            ) {
                val onReviewSubmitted = DialogInvoker(this@MainActivity, 1)
                // No dialog is built when AppDialogs reports the activity as unavailable.
                if (!AppDialogs.isActivityUnavailable(this@MainActivity)) {
                    val dialog = Dialog(this@MainActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Not cancelable, so back presses and outside taps don't close it; only the
                    // listeners below do.
                    dialog.setCancelable(false)
                    val dialogBinding =
                        LayoutDialogRatingBinding.inflate(LayoutInflater.from(this@MainActivity))
                    dialog.setContentView(dialogBinding.root)
                    // The header image is 20% of the screen height, e.g. 400 px on a 2000 px
                    // screen.
                    dialogBinding.imgReview.layoutParams.height =
                        (resources.displayMetrics.heightPixels * 0.2).toInt()
                    val childCount = dialogBinding.layoutStar.childCount
                    // Each star gets its own listener, built with its index i, the binding, this
                    // activity, onReviewSubmitted and the dialog.
                    for (i in 0 until childCount) {
                        val childAt = dialogBinding.layoutStar.getChildAt(i)
                        childAt.setOnClickListener(
                            RatingClickListener(childAt, dialogBinding, i, this@MainActivity, onReviewSubmitted, dialog)
                        )
                    }
                    // A tap on the star row outside a star goes to DismissClickListener, which is
                    // given the dialog.
                    dialogBinding.layoutStar.setOnClickListener(DismissClickListener(dialog))
                    dialog.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.updateState()
        // Re-enables the animations that onStop cancels when it interrupts a spin.
        binding.rouletteViewCustom.cancelAllAnimation = false
    }

    /**
     * Saves only when both a roulette and a wheel exist, storing JSON under KEY_ROULETTE_STATE;
     * onCreate hands savedInstanceState to RouletteStateRestorer, which gets it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        rouletteData?.let {
            if (binding.rouletteViewCustom.circleViewCustom != null) {
                val typeWheel =
                    if (binding.rouletteViewCustom.getStringOfBtnStart() == getString(R.string.spin)) 100 else 101
                val rouletteState = RouletteState(
                    binding.rouletteViewCustom.arrItemRouletteEntity,
                    typeWheel,
                    binding.rouletteViewCustom.idItemDeleted,
                    binding.rouletteViewCustom.arrDegree,
                    binding.rouletteViewCustom.getRotationCircleView(),
                    binding.tvRes.text.toString(),
                    binding.tvReset.text.toString(),
                    binding.rouletteViewCustom.degreeDeleteItem,
                    binding.rouletteViewCustom.getDegreeStartFirstItem(),
                    binding.rouletteViewCustom.getStartTemplate(),
                    viewModel?.spinIndex,
                    binding.rouletteViewCustom.mSettingRoulette,
                    rouletteData
                )
                val jsonData = Gson().toJson(rouletteState)
                outState.putString("KEY_ROULETTE_STATE", jsonData)
                // Left out while it is null, so no label state is saved before
                // updateSpinButtonText has run.
                resetState?.let {
                    outState.putBoolean("KEY_RESET_STATE", it)
                }
            }
        }
    }

    /**
     * Only a spin that is still rotating is finished early. Its animations and timer are cancelled
     * and the wheel snaps to its final angle. The result text, label and controls are then
     * restored as if the spin had ended.
     */
    override fun onStop() {
        super.onStop()
        if (binding.rouletteViewCustom.circleViewCustom?.isRotating == true) {
            binding.rouletteViewCustom.run {
                circleViewCustom?.setRotatingState(false)
                isSpinning = false
                setEnabledButtonStart(true)
                cancelAllAnimation = true
                spinAnimator?.cancel()
                val wheelLayout = this.binding.lnLayout
                val model = viewModel
                // targetAngle when an effect changed the landing angle, otherwise the winner's
                // targetDegree; 0 when there is no view model.
                val rotation = if (model != null) {
                    model.isAnimating = false
                    if (model.angleChanged) model.targetAngle else model.targetDegree
                } else {
                    0f
                }
                wheelLayout.rotation = rotation
                countDownTimer?.cancel()
            }
            binding.tvRes.text = savedTimerText
            fitTitleTextSize()
            setLoadingVisibility(false)
            isClickEnabled = true
            // May turn the start button into delete when removeOnceChosen applies.
            this.resetSpinButton()
            // Stops the background music that startSpin may have started.
            viewModel?.rouletteSoundHelper?.stopSound()
        }
    }

    /**
     * Every target is ignored while a spin runs. Add, list and edit share addRouletteLauncher, and
     * settings uses settingsLauncher.
     */
    override fun onViewSingleClickListener(view: View?) {
        if (!isClickEnabled) return
        val launcher = addRouletteLauncher

        when (view) {
            binding.imgAdd -> {
                analytics.logEventOnce("first_open_create_new_roulette")
                val intent = Intent(this@MainActivity, AddRouletteActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                launcher.launch(intent)
            }
            binding.imgSetting -> {
                // showEmptyState re-enables this button when a roulette is selected.
                binding.imgSetting.isEnabled = false
                analytics.logEventOnce("first_open_settings_screen")
                val intent = Intent(this@MainActivity, SettingActivity::class.java)
                // The setting object is given the current id before settings opens, and the same
                // id also goes as an extra.
                binding.rouletteViewCustom.mSettingRoulette?.id = currentRouletteId
                intent.putExtra("CURRENT_ID_ROULETTE_EXTRA", currentRouletteId)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                settingsLauncher.launch(intent)
            }
            binding.clShowList -> {
                val intent =
                    Intent(this@MainActivity, ListRouletteActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                launcher.launch(intent)
            }
            binding.imgEdit -> {
                val intent =
                    Intent(this@MainActivity, AddRouletteActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // The edit screen receives the whole roulette as JSON; a null rouletteData is
                // written by Gson as the text null.
                intent.putExtra("EVENT_EDIT", Gson().toJson(rouletteData))
                launcher.launch(intent)
            }
            binding.tvReset -> {
                // Acts only when removeOnceChosen is on. With the reset label a confirmation
                // dialog appears, and one of its callbacks resets the view while the other does
                // nothing. With the spin-again label a new spin starts.
                if (binding.rouletteViewCustom.mSettingRoulette?.removeOnceChosen == true) {
                    if (binding.tvReset.text == resources.getString(R.string.text_reset)) {
                        AppDialogs.showDialogConfirm(
                            this@MainActivity,
                            resources.getString(R.string.confirm_reset_roulette),
                            resources.getString(R.string.text_reset),
                            resources.getString(R.string.cancel),
                            { },
                            { resetRouletteView() }
                        )
                    } else {
                        startSpin()
                    }
                }
            }
        }
    }

    /**
     * When chosen items are removed and more than two items remain, the start button reads delete
     * and tvReset reads spin again. With two items a deletion would leave one, fewer than the two
     * startSpin needs, so nothing changes.
     */
    fun resetSpinButton() {
        val rouletteView = binding.rouletteViewCustom
        val setting = rouletteView.mSettingRoulette
        if (setting != null && setting.removeOnceChosen && rouletteView.arrItemRouletteEntity.size > 2) {
            binding.rouletteViewCustom.setTextButtonStart(
                resources.getString(R.string.delete)
            )
            updateSpinButtonText(false)
        }
    }

    /**
     * Passing true hides tvLabelResult; false shows it unless the text_result string is empty in
     * the current resources.
     */
    fun setLoadingVisibility(isReset: Boolean) {
        binding.tvLabelResult.visibility =
            if (isReset.not() && getString(R.string.text_result).isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
    }

    /**
     * Sets up the whole screen by whether a roulette id is stored. Without one, settings and start
     * are disabled, the other controls hidden, and the empty circle and message shown. With one,
     * the controls return and the normal circle background is set.
     */
    fun showEmptyState() {
        val idRouletteCurrent = PreferenceStore.getInstance(this).preferences
            ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
        if (idRouletteCurrent == -1L) {
            binding.imgSetting.isEnabled = false
            binding.rouletteViewCustom.setEnabledButtonStart(false)

            // The dark or light empty circle follows the view's dark-mode state.
            val color = if (AppExtensions.isDarkMode(binding.rouletteViewCustom.context)) R.drawable.bg_circle_empty_dark else R.drawable.bg_circle_empty_light
            binding.rouletteViewCustom.binding.lnLayoutBigCircle
                .setBackground(binding.rouletteViewCustom.resources.getDrawable(color, binding.rouletteViewCustom.context.theme))
            binding.imgEdit.visibility = View.INVISIBLE
            binding.tvReset.visibility = View.INVISIBLE
            binding.clShowList.visibility = View.INVISIBLE

            binding.tvRes.text = resources.getString(R.string.main_empty_roulette)
            fitTitleTextSize()

            binding.imgSetting.visibility = View.INVISIBLE
            binding.ivVolume.visibility = View.INVISIBLE

            setLoadingVisibility(true)
        } else {
            binding.imgSetting.isEnabled = true
            binding.rouletteViewCustom.setEnabledButtonStart(true)
            binding.imgEdit.visibility = View.VISIBLE
            binding.tvReset.visibility = View.VISIBLE
            binding.clShowList.visibility = View.VISIBLE
            binding.imgSetting.visibility = View.VISIBLE
            binding.ivVolume.visibility = View.VISIBLE
            binding.rouletteViewCustom.binding.lnLayoutBigCircle.setBackground(
                binding.rouletteViewCustom.resources.getDrawable(
                    R.drawable.bg_circle_roulette,
                    binding.rouletteViewCustom.context.theme
                )
            )
        }
    }

    /**
     * Builds a fresh wheel from arrItemRouletteEntity, so that list must be filled first; deg sets
     * both start angles and radio sets the first item's start degree. It also attaches the
     * callbacks for the result text, spins and the reset state, then animates the title.
     */
    fun setupRoulette(radio: Float, deg: Float) {
        showEmptyState()
        val rouletteView = binding.rouletteViewCustom
        // The pointer and ring images follow dark mode; a missing resource is only logged.
        rouletteView.binding.let { q ->
            try {
                if (AppExtensions.isDarkMode(rouletteView.context)) {
                    q.imgTriangle.setImageResource(R.drawable.ic_triangle_dark)
                    q.lnLayoutBigCircle.setImageResource(R.drawable.ic_wheel_ring_dark)
                } else {
                    q.imgTriangle.setImageResource(R.drawable.ic_triangle)
                    q.lnLayoutBigCircle.setImageResource(R.drawable.bg_wheel_ring)
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val wheelView = RouletteWheelView(rouletteView.context, rouletteView.arrItemRouletteEntity, listener = rouletteView)
        rouletteView.circleViewCustom = wheelView
        wheelView.startAngle = deg
        wheelView.mStartTemplate = deg
        wheelView.degreeStartFirstItem = radio
        wheelView.invalidate()

        rouletteView.run {
            // Touches on the wheel go to RouletteTouchListener, which is given the roulette view.
            circleViewCustom?.setOnTouchListener(RouletteTouchListener(this))
            // A roulette delivered again (coming back with RESULT_OK) replaces the wheel.
            this.binding.lnLayout.removeAllViews()
            this.binding.lnLayout.addView(circleViewCustom)
        }
        // While a tap-to-stop spin runs at constant speed the result line shows the tap hint.
        binding.rouletteViewCustom.callBackWhenResultChange = { text ->
            binding.tvRes.text = text
            fitTitleTextSize()
        }
        // The roulette view starts spins through this callback.
        binding.rouletteViewCustom.spinCircle = { startSpin() }
        // After the chosen item is deleted the spin label offers the reset.
        binding.rouletteViewCustom.callBackWhenChangeStateCanResetView = MainActivityBooleanAction(this, 1)

        // An absent roulette animates an empty title.
        animateText(rouletteData?.title ?: "")
    }
}
