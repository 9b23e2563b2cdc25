/*
 * Custom ConstraintLayout that holds the roulette wheel and its start button, runs the wheel's
 * rotation animations and handles taps on the button. Taps go through handleTouch. ACTION_DOWN
 * counts and logs the press. ACTION_UP starts a spin through spinCircle, turns a constant-speed
 * tap-to-stop spin into a slowing one, or removes an item from the wheel. The host sets the target
 * angle through setDegreeRotate or setDegreeSpinAgain, which animate lnLayout. When the slowing
 * animation ends, onSpinFinished runs either the pending special effect or the end-of-spin
 * bookkeeping on MainViewModel. Effects, sounds and tap-to-stop only take part once setViewModel
 * has been called and mSettingRoulette is set.
 */
package com.fenbevik.roulette.views.customs

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.SpecialEffect
import actions.SpinsAgainRunnable
import tasks.RefreshItem
import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import com.applovin.impl.BlackoutStopRunnable
import com.applovin.impl.sdk.FakeShiftReturnRunnable
import com.applovin.impl.sdk.StartButtonEnableRunnable
import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.RouletteState
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.PremiumKey
import analytics.PlanConstants
import analytics.PreferenceStore
import com.fenbevik.roulette.common.RaffleSpeed
import analytics.isPremiumUser
import com.fenbevik.roulette.databinding.LayoutCustomRouletteViewBinding
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.SettingRouletteEntity
import roulette.viewmodel.MainViewModel
import app.ads.RouletteWheelView
import listeners.SpinStartRunnable
import listeners.TouchListener
import java.time.LocalDate

/**
 * Also acts as the wheel's size listener, so the start button can follow the wheel's size.
 */
class RouletteViewCustom constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), RouletteWheelView.OnWheelSizeListener {
    val binding: LayoutCustomRouletteViewBinding
    var spinAnimator: ViewPropertyAnimator? = null
    /**
     * Absolute rotation, in degrees, that the slowing animation brings lnLayout to; onSpinFinished
     * also snaps to it.
     */
    private var targetDegree: Float = 0f
    /**
     * Set by the countdown timer in getAnimationSpinSlowDownSpeed and reset when that animation
     * ends; while true, isSlowDownRequired returns true.
     */
    private var spinFinished: Boolean = false
    /**
     * Receives the spinning text when a constant-speed spin starts, and an empty string when that
     * animation ends.
     */
    var callBackWhenResultChange: ((String) -> Unit)? = null
    /**
     * Sweep of the item being removed; the delete path subtracts it from the wheel's sweepAngle
     * and passes it to SpinStartRunnable.
     */
    var degreeDeleteItem: Float = 0f
    var spinCircle: (() -> Unit)? = null
    /**
     * Invoked with true at the end of the delete path in handleTouch.
     */
    var callBackWhenChangeStateCanResetView: ((Boolean) -> Unit)? = null
    /**
     * Invoked after onSizeChanged has resized the start button.
     */
    var setTextSizeRes: (() -> Unit)? = null
    private val firebaseAnalytics by lazy {
        Analytics(context)
    }
    var circleViewCustom: RouletteWheelView? = null
    var mSettingRoulette: SettingRouletteEntity? = null
    private var viewModel: MainViewModel? = null
    var releaseAnimation: Animation? = null
    var pressAnimation: Animation? = null
    /**
     * True only from the start of the constant-speed animation until resumeSlowDown or the end of
     * that animation clears it; a button release checks it first.
     */
    var isSpinning: Boolean = false
    /**
     * Set on ACTION_DOWN, so an ACTION_UP without a matching press is ignored.
     */
    var isTouchPressed: Boolean = false
    var countDownTimer: CountDownTimer? = null
    /**
     * When true, the countdown and slowing-animation end handlers skip all of their work.
     */
    var cancelAllAnimation: Boolean = false
    var arrItemRouletteEntity = ArrayList<ItemRouletteEntity>()
    /**
     * Holds two angles per item: the value at 2*i is read as the start and the value at 2*i+1 as
     * the end, so it needs at least twice as many entries as arrItemRouletteEntity.
     */
    var arrDegree: ArrayList<Float> = arrayListOf()
    /**
     * Index of the item the delete path removes; with the default -1, no item is dropped from the
     * wheel.
     */
    var idItemDeleted: Int = -1
    /**
     * Loaded from preferences in init and raised on every ACTION_DOWN.
     */
    var totalSpinCount: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added by hand, so the layout's root ConstraintLayout
        // becomes a single child of this view.
        val view: View = inflater.inflate(R.layout.layout_custom_roulette_view, this, false)
        addView(view)
        val id = R.id.btnStart
        val nameText = ViewBindings.findChildViewById<TextView>(view, id)
        val id2 = R.id.gl_ver0_4
        val verticalMiddleLeft = ViewBindings.findChildViewById<Guideline>(view, id2)
        val id3 = R.id.gl_ver0_6
        val verticalMiddleRight = ViewBindings.findChildViewById<Guideline>(view, id3)
        val id4 = R.id.gl_ver_end
        val horizontalTop = ViewBindings.findChildViewById<Guideline>(view, id4)
        val id5 = R.id.gl_ver_start
        val horizontalBottom = ViewBindings.findChildViewById<Guideline>(view, id5)
        val id6 = R.id.img_triangle
        val imgAvatar = ViewBindings.findChildViewById<ImageView>(view, id6)
        val id7 = R.id.lnLayout
        val detailContainer = ViewBindings.findChildViewById<LinearLayout>(view, id7)
        val id8 = R.id.lnLayoutBigCircle
        val crownImg = ViewBindings.findChildViewById<ImageView>(view, id8)
        // Each of the eight required children is checked in turn; the first missing one throws,
        // naming its resource, before the binding is built.
        if (nameText == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        if (verticalMiddleLeft == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        }
        if (verticalMiddleRight == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        }
        if (horizontalTop == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        }
        if (horizontalBottom == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        }
        if (imgAvatar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        }
        if (detailContainer == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))
        }
        if (crownImg == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8))
        }
        val constraintLayout = view as ConstraintLayout
        binding = LayoutCustomRouletteViewBinding.bind(constraintLayout)
        // Only runs when the view is inflated from XML. A view built in code with a null attribute
        // set has no stored count, no button animations and no touch listener.
        attributeSet?.let {
            totalSpinCount = PreferenceStore.getInstance(context).sharedPreferences
                ?.getInt("KEY_COUNT_TOTAL_START_SPIN", 0) ?: 0
            releaseAnimation =
                AnimationUtils.loadAnimation(context, R.anim.roulette_button_start_release).apply {
                    duration = 200
                }
            pressAnimation =
                AnimationUtils.loadAnimation(context, R.anim.roulette_button_start_press).apply {
                    duration = 200
                    fillAfter = true
                }
            binding.btnStart.setOnTouchListener(TouchListener(this))
        }
    }

    /**
     * Makes the button a square of the given size with text at size/6.5 pixels; for example, 260
     * px gives 40 px text.
     */
    override fun onSizeChanged(size: Int) {
        binding.btnStart.layoutParams.width = size
        binding.btnStart.layoutParams.height = size
        binding.btnStart.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (size / 6.5).toFloat()
        )
        setTextSizeRes?.invoke()
    }

    fun setViewModel(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_ID: Int = 0
        /**
         * On release, the branches are checked in order: a running tap-to-stop spin slows down;
         * the spin text starts a spin; any other text deletes an item.
         */
        fun handleTouch(viewCustom: RouletteViewCustom, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP && viewCustom.isTouchPressed) {
                viewCustom.isTouchPressed = false
                viewCustom.releaseAnimation?.let {
                    viewCustom.binding.btnStart.startAnimation(it)
                }
                if (viewCustom.isSpinning) {
                    //Case tap to stop: slow down the wheel when user tap to stop
                    viewCustom.resumeSlowDown()
                    return
                }
                // The action is chosen by comparing the button's visible text, so
                // setTextButtonStart and setValueWithRouletteState decide the path.
                if (viewCustom.binding.btnStart.text == viewCustom.resources.getString(R.string.spin)) {
                    // start spinning the wheel
                    viewCustom.spinCircle?.invoke()
                } else {
                    // delete an item and stop
                    viewCustom.setEnabledButtonStart(false)
                    viewCustom.setTextButtonStart(viewCustom.resources.getString(R.string.spin))
                    // Adds up the sweep of every item after idItemDeleted. For each pair, if end
                    // is greater than start, 360 is added to start first. For example, start 100
                    // and end 40 add 60, while start 30 and end 90 add 390 - 90 = 300.
                    var sumDegreeDeleted = 0f
                    for (i in viewCustom.idItemDeleted + 1..<viewCustom.arrItemRouletteEntity.size) {
                        sumDegreeDeleted += let {
                            val degreeEnd = viewCustom.arrDegree[2 * i + 1]
                            val degreeStart = viewCustom.arrDegree[2 * i].let {
                                if (degreeEnd > it) {
                                    return@let it + 360f
                                } else {
                                    return@let it
                                }
                            }
                            degreeStart - degreeEnd
                        }
                    }
                    viewCustom.circleViewCustom?.let { wheelView ->
                        val degreeDeleteItem = viewCustom.degreeDeleteItem
                        // Moves the first drawn item back by the summed sweep, so the items that
                        // followed the removed one keep their screen angles.
                        val startValue: Float = wheelView.degreeStartFirstItem - sumDegreeDeleted
                        // Rebuilds the list starting just after the removed item, wrapping round
                        // to the items before it, and leaves the removed item out. With items A B
                        // C D and idItemDeleted 1, the result is C D A.
                        val filteredItems = arrayListOf<ItemRouletteEntity>().apply {
                            for (i in (viewCustom.idItemDeleted + 1)..wheelView.items.lastIndex) {
                                add(wheelView.items[i])
                            }
                            for (i in 0..<viewCustom.idItemDeleted) {
                                add(wheelView.items[i])
                            }
                        }
                        wheelView.apply {
                            items = filteredItems
                            // Two segments per item, matching the two angles per item in
                            // arrDegree.
                            segmentCount = items.size * 2
                            sweepAngle -= degreeDeleteItem
                            startAngle = startValue
                            rotationOffset = startValue
                            invalidate()
                        }
                    }
                    // Posted to the main looper 2 ms later with the current time, after the wheel
                    // has been rebuilt and invalidated.
                    Handler(Looper.getMainLooper()).postDelayed(
                        SpinStartRunnable(
                            viewCustom.degreeDeleteItem,
                            viewCustom,
                            System.currentTimeMillis()
                        ), 2L
                    )
                    viewCustom.callBackWhenChangeStateCanResetView?.invoke(true)
                }
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Every press is counted, logged, stored as a user property and saved, even one
                // that only stops a spin or deletes an item.
                viewCustom.totalSpinCount++
                viewCustom.firebaseAnalytics.logEventOnce("first_tap_start_and_spin")
                viewCustom.firebaseAnalytics.logEvent(
                    AnalyticsEvent.roulette_spin_started,
                    Bundle().apply {
                        putInt("item_count", viewCustom.totalSpinCount)
                    }
                )
                viewCustom.firebaseAnalytics.setUserProperty(
                    PremiumKey.total_spin_count,
                    viewCustom.totalSpinCount
                )
                // Saved under the key that init reads, so the count carries over to the next
                // inflation.
                PreferenceStore.getInstance(viewCustom.context)
                    .putValue(viewCustom.totalSpinCount, "KEY_COUNT_TOTAL_START_SPIN")
                // With tap-to-stop off, the text is dimmed at once using the same half-white blend
                // as a disabled button.
                viewCustom.mSettingRoulette?.let {
                    if (!it.tapToStop) {
                        viewCustom.binding.btnStart.setTextColor(
                            ColorUtils.blendARGB(
                                ContextCompat.getColor(viewCustom.context, R.color.dark_red), Color.WHITE, 0.5f
                            )
                        )
                    }
                }
                viewCustom.isTouchPressed = true
                viewCustom.pressAnimation?.let {
                    viewCustom.binding.btnStart.startAnimation(it)
                }
            }
        }

        /** listener extension call back when spin once finished */
        fun onSpinFinished(viewCustom: RouletteViewCustom) {
            // Runs on the first end after an effect spin, and brings the wheel exactly to the
            // target angle before the effect is applied.
            if (viewCustom.viewModel?.isAnimating == true) {
                viewCustom.binding.lnLayout.rotation = viewCustom.targetDegree
            }
            viewCustom.viewModel?.let {
                // isAnimating splits the work into two calls. The first end after an effect spin
                // applies the effect, and the next end does the final bookkeeping.
                if (it.isAnimating) {
                    it.isAnimating = false
                    // The effect's message sound is looked up by ordinal; a missing messageRes for
                    // that effect throws.
                    if (it.effectType != SpecialEffect.None.ordinal) {
                        it.rouletteSoundHelper?.startSound(
                            SpecialEffect.values()[it.effectType].config.messageRes!!,
                            false
                        )
                    }
                    when (it.effectType) {
                        SpecialEffect.SpinsAgain.ordinal -> {
                            // 2880 is eight full turns (8 × 360), added to the view model's target
                            // for the extra spin.
                            it.spinAgainDegreeLiveData.value = it.targetDegree + 2880
                            // The follow-up runnable is posted after 1.5 s only when background
                            // music is not set to none.
                            if (it.backgroundSound != BackgroundMusic.NonBackground.ordinal) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    SpinsAgainRunnable(it, 4), 1500
                                )
                            }
                        }

                        // Every shift effect, including the 180-degree one, hands the new angle to
                        // effectDegreeLiveData for the host to animate.
                        SpecialEffect.Shift1Before.ordinal,
                        SpecialEffect.Shift1After.ordinal,
                        SpecialEffect.Shift2Before.ordinal,
                        SpecialEffect.Shift2After.ordinal,
                        SpecialEffect.Shift3Before.ordinal,
                        SpecialEffect.Shift3After.ordinal,
                        SpecialEffect.Shift180Degrees.ordinal -> {
                            it.effectDegreeLiveData.value = it.targetAngle
                        }

                        SpecialEffect.FakeShift.ordinal -> {
                            it.effectDegreeLiveData.value = it.targetAngle
                            // -1000f marks that a fake shift has just been applied
                            it.targetAngle = -1000f
                        }

                        else -> {

                        }
                    }
                } else {
                    // The sentinel left by FakeShift delays the bookkeeping;
                    // FakeShiftReturnRunnable is posted after 500 ms.
                    if (it.targetAngle == -1000f) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            FakeShiftReturnRunnable(it, 2), 500
                        )
                    } else {
                        // Final bookkeeping: the effect is cleared, spinning is marked false and
                        // the completed-spin index is advanced before it is logged.
                        it.effectType = SpecialEffect.None.ordinal
                        it.isSpinning.value = false
                        it.spinIndex = it.spinIndex + 1

                        // The stored count stops one above the last round interval. For example,
                        // if the last interval is 20, it climbs to 21 and then stays there.
                        if (it.spinCount <= PlanConstants.roundIntervals.last().toInt()) {
                            it.spinCount++
                            PreferenceStore.getInstance(it.context)
                                .putValue(it.spinCount, "KEY_SPIN_ROULETTE_COUNT")
                        }

                        Analytics(it.context).logEvent(
                            AnalyticsEvent.roulette_spin_completed,
                            Bundle().apply {
                                putInt("item_count", it.spinIndex)
                                putBoolean("is_first", it.spinIndex == 1)
                            }
                        )

                        // The milestone event fires only when spinIndex is exactly 10, 50 or 100.
                        if (listOf(10, 50, 100).contains(it.spinIndex)) {
                            Analytics(it.context).logEvent(
                                AnalyticsEvent.spin_milestone_reached,
                                Bundle().apply {
                                    putInt("count", it.spinIndex)
                                }
                            )
                        }

                        Analytics(it.context).setUserProperty(
                            PremiumKey.last_spin_date,
                            LocalDate.now().toString()
                        )

                        // Every fifth completed spin sets showInterstitialLiveData for users whose ads
                        // are not removed and who are not premium. Zero is excluded explicitly.
                        if (it.spinIndex != 0 && it.spinIndex % 5 == 0) {
                            if (it.removeAdsLiveData.value != true && !it.context.isPremiumUser()) {
                                it.showInterstitialLiveData.value = true
                            }
                        }

                        // The decision sound is indexed by spinMode. With no decision sound
                        // chosen, any sound still playing is stopped instead.
                        if (it.spinMode != DecisionSound.None.ordinal) {
                            it.rouletteSoundHelper?.startSound(
                                DecisionSound.values()[it.spinMode].config.messageRes!!,
                                false
                            )
                        } else it.rouletteSoundHelper?.stopSound()
                        // StartButtonEnableRunnable is posted one second after the bookkeeping.
                        Handler(Looper.getMainLooper()).postDelayed(
                            StartButtonEnableRunnable(
                                it, 1
                            ), 1000
                        )
                    }
                }
            }
        }
    }

    val arrayDegree: ArrayList<Float>
        get() {
            // Falls back to an empty list while no wheel view is attached.
            return circleViewCustom?.arrayDegrees ?: arrayListOf()
        }

    fun getDegreeStartFirstItem(): Float {
        // Both this and getStartTemplate fall back to -90 while no wheel view is attached.
        return circleViewCustom?.degreeStartFirstItem ?: -90f
    }

    fun getStartTemplate(): Float {
        return circleViewCustom?.mStartTemplate ?: -90f
    }

    fun getRotationCircleView() = binding.lnLayout.rotation

    fun getStringOfBtnStart() = binding.btnStart.text.toString()

    /**
     * Only acts during a tap-to-stop spin that is still running, so repeated releases do nothing.
     */
    fun resumeSlowDown() {
        // case tap to stop
        if (this.mSettingRoulette?.tapToStop == true && this.isSpinning) {
            this.viewModel?.soundTapHelper?.startSound(R.raw.confirm, false)
            isSpinning = false
            this.spinAnimator?.cancel()
            // The rotation is reset to 0 before the new animator is built, so the slowing spin
            // runs from 0 to targetDegree.
            binding.lnLayout.rotation = 0f
            this.spinAnimator = getAnimationSpinSlowDownSpeed()
        }
    }

    /**
     * Used for tap-to-stop: the wheel turns at constant speed for up to an hour, until a release
     * calls resumeSlowDown.
     */
    private fun getAnimationSpinNotChangeSpeed(): ViewPropertyAnimator {
        this.isSpinning = true
        callBackWhenResultChange?.invoke(resources.getString(R.string.text_btn_spinning))
        val mCircleDuration =
            RaffleSpeed.values()[mSettingRoulette?.raffleSpeedIdx ?: 0]
        val mDuration = mCircleDuration.seconds * 1000L
        // The Long division runs first and drops any remainder. For example, 5 seconds gives
        // 28,800,000 / 5000 = 5760, then 5760 × 360 × 2 = 4,147,200 degrees over 3,600,000 ms, so
        // a shorter raffle duration turns the wheel faster.
        val speed: Float = 28_800_000L / mDuration * 360 * 2f
        return binding.lnLayout.animate().rotation(speed).setDuration(3_600_000L)
            .setInterpolator(LinearInterpolator()).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    isSpinning = false
                    callBackWhenResultChange?.invoke("")
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
    }

    /**
     * True during a blackout effect spin, or once the countdown timer has set spinFinished.
     */
    fun isSlowDownRequired(): Boolean {
        val isBlackOut =
            viewModel?.isAnimating == true && viewModel?.lastIndex == SpecialEffect.BlackOut.ordinal
        return isBlackOut || spinFinished
    }

    /**
     * Disables the start button, then slows lnLayout from its current rotation to targetDegree
     * over the raffle duration.
     */
    private fun getAnimationSpinSlowDownSpeed(): ViewPropertyAnimator {
        this.setEnabledButtonStart(false)
        val mCircleDuration =
            RaffleSpeed.values()[mSettingRoulette?.raffleSpeedIdx ?: 0]
        val mDuration = mCircleDuration.seconds * 1000L
        // Checked when the animation is built, so the countdown only starts for a blackout effect
        // spin or when spinFinished is already set.
        if (isSlowDownRequired()) {
            countDownTimer = object :
                CountDownTimer(mDuration - 3000L, 1) {
                override fun onTick(millisUntilFinished: Long) {
                    // Do nothing
                }

                override fun onFinish() {
                    if (!cancelAllAnimation) {
                        viewModel?.let {
                            it.isAnimating = false
                            it.rouletteSoundHelper?.startSound(R.raw.end, false)
                            // Sets blackoutStateLiveData to 111 and schedules RefreshItem after 1
                            // s and BlackoutStopRunnable after 2 s.
                            it.blackoutStateLiveData.value = 111
                            Handler(Looper.getMainLooper()).postDelayed(
                                RefreshItem(it, 5),
                                1000L
                            )
                            Handler(Looper.getMainLooper()).postDelayed(
                                BlackoutStopRunnable(it, 2), 2000L
                            )
                        }
                        // Setting spinFinished here makes isSlowDownRequired true when the
                        // rotation ends, so that handler resets it and redraws the wheel.
                        spinFinished = true
                    }
                }
            }.start()
        }
        return binding.lnLayout.animate().rotation(targetDegree).setDuration(mDuration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // Do nothing
                }

                override fun onAnimationEnd(p0: Animator) {
                    if (!cancelAllAnimation) {
                        // Resetting spinFinished here keeps the next slowing spin from starting a
                        // countdown just because the last one did.
                        if (isSlowDownRequired()) {
                            spinFinished = false
                            this@RouletteViewCustom.circleViewCustom?.invalidate()
                        }
                        // Hands over to the shared end-of-spin logic, which either applies the
                        // pending effect or does the bookkeeping.
                        onSpinFinished(this@RouletteViewCustom)
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                    // Do nothing
                }

                override fun onAnimationRepeat(p0: Animator) {
                    // Do nothing
                }

            })
    }

    /**
     * Stores the target, then with tap-to-stop on starts the endless constant-speed spin;
     * otherwise it slows straight to the target.
     */
    fun setDegreeRotate(degree: Float) {
        this.targetDegree = degree
        if (mSettingRoulette?.tapToStop == true) {
            this.spinAnimator = getAnimationSpinNotChangeSpeed()
        } else {
            this.spinAnimator = getAnimationSpinSlowDownSpeed()
        }
    }

    /**
     * Always slows to the target, even with tap-to-stop on, so a repeated spin cannot be stopped
     * by tapping.
     */
    fun setDegreeSpinAgain(degree: Float) {
        this.targetDegree = degree
        this.spinAnimator = getAnimationSpinSlowDownSpeed()
    }

    /**
     * Enabled shows dark red text; disabled shows the same colour blended halfway to white.
     */
    fun setEnabledButtonStart(isActive: Boolean) {
        binding.btnStart.isEnabled = isActive
        binding.btnStart.setTextColor(
            if (isActive) ContextCompat.getColor(context, R.color.dark_red) else ColorUtils.blendARGB(
                ContextCompat.getColor(context, R.color.dark_red), Color.WHITE, 0.5f
            )
        )
    }

    fun setSpinState(isSpinning: Boolean) {
        // Passes the flag to the wheel view, and does nothing while no wheel view is attached.
        this.circleViewCustom?.setRotatingState(isSpinning)
    }

    fun setTextButtonStart(text: String) {
        binding.btnStart.text = text
    }

    /**
     * Restores the fields the delete path in handleTouch reads: the item list, button text,
     * deleted index, angle pairs, rotation and deleted sweep.
     */
    fun setValueWithRouletteState(rouletteState: RouletteState) {
        arrItemRouletteEntity = rouletteState.arrItemRouletteEntity
        // 100 means the start button shows the spin text
        val string = if (rouletteState.buttonStart == 100) {
            context.getString(R.string.spin)
        } else {
            context.getString(R.string.delete)
        }
        setTextButtonStart(string)
        idItemDeleted = rouletteState.idItemDeleted
        arrDegree = rouletteState.arrDegree
        binding.lnLayout.rotation = rouletteState.rotate
        degreeDeleteItem = rouletteState.degreeDeleteItem
    }
}
