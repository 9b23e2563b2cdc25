/*
 * Runs a weighted roulette spin and the optional special effects that move its result, and exposes
 * angles and states as LiveData for the view to animate. startRotating picks an item by rate and
 * turns it into a target angle eight turns out. It then asks getAngleWithEffect for a second angle
 * and starts music chosen from the current setting. The view calls notifyDoneRotate after each
 * animation, which plays the pending effect, returns from a fake shift, or ends the spin and
 * re-enables the start button after a delay. Fields such as ansId, mResDegree, mIdEffect and
 * mIsUseEffect carry state between these calls, so the setting loaded by getCurrentRouletteSetting
 * only applies to spins started after it arrives. Other methods load the selected roulette, count
 * spins for interstitials and review prompts, toggle mute and build a support email intent.
 */
package com.fenbevik.roulette.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.FirebaseAnalyticsUtils
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.PurchaseState
import com.fenbevik.roulette.common.RouletteSoundHelper
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SpecialEffect
import com.fenbevik.roulette.common.checkPremium
import com.fenbevik.roulette.common.generateRandomSound
import com.fenbevik.roulette.common.listCountOpenReview
import com.fenbevik.roulette.db.AppDatabase
import com.fenbevik.roulette.db.ItemRouletteEntity
import com.fenbevik.roulette.db.RouletteDao
import com.fenbevik.roulette.db.RouletteEntity
import com.fenbevik.roulette.db.SettingRouletteDao
import com.fenbevik.roulette.db.SettingRouletteEntity
import com.fenbevik.roulette.db.SettingRouletteRepository
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MainViewModel: Chứa logic từ database, âm thanh, tính toán vòng quay
 */
class MainViewModel(private val mContext: Context, lifecycle: Lifecycle) : AndroidViewModel(mContext.applicationContext as Application) {

    /**
     * Spins finished during this ViewModel's life; countRotating() asks for an interstitial on
     * every fifth one.
     */
    var countRotating :Int = 0
    /**
     * Angle of the main spin, always mResDegree; the effect angle goes out separately through
     * degreeEffect or degreeSpinAgain.
     */
    var degreesRotate = MutableLiveData<Float>()
    var isRotating = MutableLiveData<Boolean>()
    var resIdItemRandom = MutableLiveData<Int>()
    /**
     * Angular width of the winning slice, read from mArrayDegreeOfItem with the final ansId.
     */
    var degreeDelete = MutableLiveData<Float>()
    var removeAds = MutableLiveData<Boolean>()
    var isShowInterstitial = MutableLiveData<Boolean>(false)
    var isRefreshView =MutableLiveData<Boolean>()
    /**
     * Last known removeOnceChosen value; checkRefreshView compares the setting against it to
     * detect a change.
     */
    private var mIsTurnOnRemoveOnceChosen = false
    private var mIsRefreshView = false
    /**
     * Set when the frequency roll in getAngleWithEffect succeeds; notifyDoneRotate consumes it,
     * and doEffectBlackout and appGoToBg clear it.
     */
    private var mIsUseEffect =false
    /**
     * Target angle of the first spin: a point inside the winning slice plus 2880.
     */
    private var mResDegree = 0f
    /**
     * Item won on the previous spin, used by startRotating to make repeats less likely.
     */
    private var oldRes: ItemRouletteEntity? = null // Luu lai res cu
    var isShowTextAgain = MutableLiveData<Boolean>()
    var dataCurrentRoulette =MutableLiveData<RouletteEntity?>()

    // Database
    private val mSettingRouletteDao: SettingRouletteDao = AppDatabase.getDatabase(mContext).settingRouletteDao()
    private var mSettingRepository: SettingRouletteRepository = SettingRouletteRepository(mSettingRouletteDao)
    var mCurrentSettingLiveData = MutableLiveData<SettingRouletteEntity?>()
    private val rouletteDao: RouletteDao = AppDatabase.getDatabase(mContext).rouletteDao()
    var listAllRoulette: LiveData<List<RouletteEntity>> = rouletteDao.getAllRoulette()
    /**
     * Persisted spin count that stops growing once it passes the last entry of
     * listCountOpenReview; it also gates banner ads.
     */
    private var countSpinSinceInstall = PrefUtils.getInstance(mContext).getValue("KEY_SPIN_ROULETTE_COUNT",0)

    /**
     * Filled again on every startRotating, in the same order as arrayItemRouletteEntity.
     */
    private val mArrayDegreeOfItem = ArrayList<Float>() // Mảng góc quay của từng item trong roulette
    /**
     * Ordinal of the SpecialEffect for the current spin, after Random has been resolved to a
     * concrete effect.
     */
    private var mIdEffect: Int = -1

    val isEnableButtonStart = MutableLiveData<Boolean>()
    val degreeEffect = MutableLiveData<Float>()
    /**
     * Steps through EFFECT_BLACK_OUT_START, EFFECT_BLACK_OUT_SWAP and EFFECT_BLACK_OUT_STOP during
     * doEffectBlackout.
     */
    var stateEffectBlackout = MutableLiveData<Int>()
    var effectRandomId: Int = -1

    // --- Sound BG & Decision
    var idDecisionSound = DecisionSound.NonSoundEffect.ordinal
    private var idBMG = BackgroundMusic.NonBackground.ordinal
    var degreeSpinAgain = MutableLiveData<Float>()
    /**
     * Index of the winning item; shift effects in getAngleBeforeOrAfter and Shift180Degrees
     * overwrite it with the moved result.
     */
    private var ansId: Int = -1
    var arrayItemRouletteEntity = ArrayList<ItemRouletteEntity>()// Dùng để tạm thời,chỉ update khi startRotate,không được sử dụng trong các trường hợp khác
    var isVolumeMedia= MutableLiveData(PrefUtils.getInstance(mContext).getValue("KEY_IS_MUTE_MEDIA",false))
    var rouletteSoundHelper: RouletteSoundHelper? = null
    var soundTapHelper :RouletteSoundHelper? = null

    /**
     * True when an effect has moved the result to another item, so appGoToBg returns the effect
     * angle instead of mResDegree.
     */
    private var isChangeResWithEffect =false

    /**
     * Two separate helpers let the tap sound play without cutting off the spin, effect or music
     * sounds; both follow the given lifecycle.
     */
    init {
        removeAds.value = mContext.checkPremium()
        rouletteSoundHelper = RouletteSoundHelper(mContext)
        soundTapHelper = RouletteSoundHelper(mContext)
        lifecycle.addObserver(rouletteSoundHelper!!)
        lifecycle.addObserver(soundTapHelper!!)
    }
    /**
     * arrayDegree holds two angles per item: index 2i is the slice end and 2i+1 is its start, so
     * item 1 uses entries 3 and 2.
     */
    fun startRotating(arrayItemRouletteEntity: ArrayList<ItemRouletteEntity>, arrayDegree: ArrayList<Float>) {
        this.arrayItemRouletteEntity = arrayItemRouletteEntity
        isRotating.value = true
        // Tính góc quay của từng item
        mArrayDegreeOfItem.clear()
        for (i in arrayItemRouletteEntity.indices) {
            val start = arrayDegree[i * 2 + 1]
            var end = arrayDegree[i * 2]
            // For example, start 300 and end 30 become end 390, which gives a width of 90.
            if (start > end) { // Trường hợp đi qua điểm 0
                end += 360
            }
            mArrayDegreeOfItem.add(end - start)
        }
        // Tính góc quay đi
        var allRate = 0 // Tổng rate
        for (itemRoulette in arrayItemRouletteEntity) {
            allRate += itemRoulette.rate
        }
        ansId = randomRes(allRate, arrayItemRouletteEntity) // id result
        // Random.nextInt(1, 11) gives 1 to 10. Rolls of 5 to 10 draw once more, and that draw can
        // still land on the same item.
        if (arrayItemRouletteEntity[ansId] == oldRes) { // Tránh trường hợp 1 roulette, có số xuất hiện liên tiếp 2 lần.
            val pressAgainPercent = Random.nextInt(1, 11)
            if (pressAgainPercent > PERCENT_RANDOM_AGAIN) {
                ansId = randomRes(allRate, arrayItemRouletteEntity) // id result
            }
        }
        // mResDegree must be set before getAngleWithEffect, because every effect angle is derived
        // from it.
        mResDegree = getResultDegree(arrayDegree,ansId)
        isChangeResWithEffect = false
        effectDegree = getAngleWithEffect(arrayDegree)
        degreesRotate.value = mResDegree  // Update rotate
        // These run after getAngleWithEffect, so the published index, slice width and oldRes
        // reflect an effect that moved the result.
        resIdItemRandom.value = ansId
        degreeDelete.value = mArrayDegreeOfItem[ansId]
        oldRes = arrayItemRouletteEntity[ansId]
        settingSound()
    }
    /**
     * Restarts the chosen background music 1.5 seconds after a SpinsAgain effect begins; does
     * nothing when no music is selected.
     */
    private fun startBMGWithSpinAgain(){
        if (idBMG !=BackgroundMusic.NonBackground.ordinal){
            Handler(Looper.getMainLooper()).postDelayed({
                rouletteSoundHelper?.startSound(BackgroundMusic.values()[idBMG].soundModel.location!!,true)
            }, 1500L)
        }
    }
    /**
     * Resolves idBMG and idDecisionSound from the current setting. Random choices are replaced by
     * generateRandomSound with the premium flag, and a missing setting means no sound.
     */
    private fun settingSound(){
        val setting = mCurrentSettingLiveData.value
        idBMG = if (setting?.bgMusicIdx == BackgroundMusic.RandomBackground.ordinal){
            generateRandomSound(BackgroundMusic.RandomBackground.soundModel,mContext.checkPremium())
        }else{
            setting?.bgMusicIdx ?: BackgroundMusic.NonBackground.ordinal
        }
        if (idBMG != BackgroundMusic.NonBackground.ordinal){
            val bgm = BackgroundMusic.values()[idBMG].soundModel
            rouletteSoundHelper?.startSound(bgm.location!!,true)
        }
        // A random decision sound is recognised by its soundModel status, not by comparing the
        // index against one enum entry.
        val isDecisionSrandomSound = setting != null && DecisionSound.values()[setting.decisionSoundIdx].soundModel.status == SoundStatus.RANDOM
        idDecisionSound = if (isDecisionSrandomSound){
            generateRandomSound(DecisionSound.values()[setting!!.decisionSoundIdx].soundModel,mContext.checkPremium())
        }else{
            setting?.decisionSoundIdx ?: DecisionSound.NonSoundEffect.ordinal
        }
    }
    /**
     * Picks a random stop angle inside the item's slice, keeping 1 degree from each edge when the
     * slice is wider than 2 degrees. For example, start 10 and end 40 give 11 to 39, which returns
     * 2891 to 2919.
     */
    private fun getResultDegree(arrayDegree: ArrayList<Float>, ansId: Int): Float {
        val start = arrayDegree[ansId * 2 + 1]
        var end = arrayDegree[ansId * 2]
        if (start > end) { // Trường hợp đi qua điểm 0
            end += 360
        }
        val deltaDegree: Float = if (end - start > 2) { // Đảm bảo có lớn hơn 2 độ so với viền
            Random.nextDouble(start + 1.0, end - 1.0).toFloat()
        } else {
            Random.nextDouble(start.toDouble(), end.toDouble()).toFloat()
        }
        return deltaDegree + 2880 // 2880 = 8 vòng
    }
    // Gọi sau khi rotate
    fun notifyDoneRotate(){
        if (mIsUseEffect){
            mIsUseEffect =false
            useEffect()
        } else if(effectDegree ==DEGREE_BACK_TO_RESULT){
            Handler(Looper.getMainLooper()).postDelayed({
                degreeEffect.value = mResDegree
                effectDegree = DEGREE_DONE_EFFECT
                rouletteSoundHelper?.startSound(R.raw.ese_back_roulette_short, false)
            }, TIME_WAITING_TO_FAKE_SHIFT)
        }else{
            // Resets the effect before counting the spin and playing the decision sound, or
            // stopping sound when none is chosen.
            mIdEffect =SpecialEffect.None.ordinal
            isRotating.postValue(false)
            countRotating()
            if (idDecisionSound != DecisionSound.NonSoundEffect.ordinal){
                rouletteSoundHelper?.startSound(DecisionSound.values()[idDecisionSound].soundModel.location!!)
            }else{
                rouletteSoundHelper?.stopSound()
            }
            // The start button comes back only TIME_WAITING_TO_SPIN_AGAIN ms after the decision
            // sound begins.
            Handler(Looper.getMainLooper()).postDelayed({
                isEnableButtonStart.value = true
            }, TIME_WAITING_TO_SPIN_AGAIN)
        }
    }
    /**
     * Plays the effect's own sound, then sends the angle to animate. Effects not listed below,
     * such as BlackOut, only get the sound here.
     */
    private fun useEffect() {
        if (mIdEffect != SpecialEffect.None.ordinal){
            rouletteSoundHelper?.startSound(SpecialEffect.values()[mIdEffect].soundModel.location!!)
        }
        when (mIdEffect) {
            SpecialEffect.Shift1After.ordinal,SpecialEffect.Shift2After.ordinal,SpecialEffect.Shift3After.ordinal,SpecialEffect.Shift1Before.ordinal,SpecialEffect.Shift2Before.ordinal,SpecialEffect.Shift3Before.ordinal,SpecialEffect.Shift180Degrees.ordinal -> {
                degreeEffect.value = effectDegree
            }
            SpecialEffect.SpinsAgain.ordinal -> {
                // Adding 2880 (eight more turns) stops on the same point, so the result item does
                // not change.
                degreeSpinAgain.value = mResDegree+2880
                startBMGWithSpinAgain()
            }
            SpecialEffect.FakeShift.ordinal -> {
                degreeEffect.value = effectDegree
                // Marks the state so the next notifyDoneRotate animates back to the original
                // result.
                effectDegree = DEGREE_BACK_TO_RESULT
            }
        }
    }
    // Tính res từ allRate và mảng item
    private fun randomRes(allRate: Int, arrayItemRouletteEntity: ArrayList<ItemRouletteEntity>): Int {
        val res = Random.nextInt(1, allRate + 1)
        var id = 0
        var lastNumber = arrayItemRouletteEntity[0].rate
        while (lastNumber < res) {
            id++
            lastNumber += arrayItemRouletteEntity[id].rate
        }
        return id
    }
    // Return Degree Result khi bắt đầu quay
    private var effectDegree :Float =0f

    /**
     * Uses postValue, so it can be called from a billing callback off the main thread.
     */
    fun setRemoveAds(isPurchased : Boolean) {
        removeAds.postValue(isPurchased)
    }

    /**
     * For example, when countRotating reaches 5, 10 and so on, an interstitial is requested unless
     * removeAds or checkPremium reports premium.
     */
    private fun countRotating(){
        countRotating += 1
        // Keeps counting up to one past the last review threshold, then stops writing to the
        // preferences.
        if (countSpinSinceInstall<= listCountOpenReview.last()){
            countSpinSinceInstall +=1
            PrefUtils.getInstance(mContext).putValue("KEY_SPIN_ROULETTE_COUNT",countSpinSinceInstall)
        }
        if (countRotating != 0 && countRotating % 5  == 0  && removeAds.value != true && !mContext.checkPremium()){
            isShowInterstitial.postValue(true)
        }
    }
    /**
     * Compares the current setting's removeOnceChosen and the stored purchase state with their
     * cached values. It updates those values and posts a single refresh when either has changed.
     */
    fun checkRefreshView(){
        mCurrentSettingLiveData.value?.let {
            if (it.removeOnceChosen != mIsTurnOnRemoveOnceChosen) {
                mIsTurnOnRemoveOnceChosen = mCurrentSettingLiveData.value?.removeOnceChosen ?: false
                mIsRefreshView = true
                isShowTextAgain.value = mIsTurnOnRemoveOnceChosen
            }
        }
        val isSettingRemoveAds = PrefUtils.getInstance(mContext).getValue("KEY_PURCHASED_PREMIUM",PurchaseState.NotPurchase.ordinal) == PurchaseState.Purchase.ordinal
        if (removeAds.value != isSettingRemoveAds){
            mIsRefreshView = true
            removeAds.value = isSettingRemoveAds
        }
        if (mIsRefreshView){
            mIsRefreshView = false
            isRefreshView.postValue(true)
        }
    }
    /**
     * Reads the selected roulette id from preferences, where -1 means none and gives null.
     * Otherwise it loads the roulette and its items on the IO dispatcher and posts the result.
     */
    fun getData(){
        val idRoulette = PrefUtils.getInstance(mContext).getValue("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L)
        if (idRoulette == -1L){
            dataCurrentRoulette.postValue(null)
        }else{
            viewModelScope.launch(Dispatchers.IO) {
                val data = rouletteDao.getDataRouletteByID(idRoulette)
                if (data != null) {
                    data.listItem = rouletteDao.getDataItemRouletteByID(data.id) as ArrayList<ItemRouletteEntity>
                }
                dataCurrentRoulette.postValue(data)
            }
        }
    }
    /**
     * Loads the setting on IO, then sets it on the main thread so that later reads of
     * mCurrentSettingLiveData.value in a spin see it.
     */
    fun getCurrentRouletteSetting(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val settingCurrent = mSettingRepository.getSettingRoulette(id)
            withContext(Dispatchers.Main) {
                mCurrentSettingLiveData.value = settingCurrent
                // Updated on the main thread with the setting; checkRefreshView compares the setting against this value.
                mIsTurnOnRemoveOnceChosen = settingCurrent != null && settingCurrent.removeOnceChosen
            }
        }
    }
    /**
     * Runs the write on IO without waiting for or reporting the result.
     */
    fun updateSettingRouletteDB(settingRoulette: SettingRouletteEntity){
        viewModelScope.launch(Dispatchers.IO) {
            mSettingRepository.updateSettingRoulette(settingRoulette)
        }
    }

    /**
     * Builds an ACTION_SEND intent whose subject depends on isFeedBack. The body starts with blank
     * lines for the user's text, followed by the Android release and device name. The
     * message/rfc822 type targets email apps.
     */
    fun getIntentSendEmail(isFeedBack : Boolean): Intent {
        val subject: String
        val version = Build.VERSION.RELEASE
        val emailIntent = Intent(Intent.ACTION_SEND)
        val addresses = arrayOf("support@roulette-app.example")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses)
        if (isFeedBack) {
            subject = mContext.getString(R.string.feed_back, mContext.getString(R.string.app_name), mContext.getString(R.string.name_operating))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject) // Subject
        } else {
            subject = mContext.getString(R.string.subject_contact_question)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "$subject - ${mContext.getString(R.string.name_operating)}") // Subject
        }
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "\n\n\n\n[Android: $version, ${mContext.getString(R.string.device_name)}: ${getDeviceName()}, ${mContext.getString(R.string.version)}: 2.0.0]"
        )
        emailIntent.type = "message/rfc822"
        return emailIntent
    }
    /**
     * For example, manufacturer "abc" and model "z1" give "Abc z1", while a model "abc z1" already
     * starting with the manufacturer gives "Abc Z1".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }
    /**
     * Uppercases the first letter of each whitespace-separated word. Characters before that letter
     * keep the flag set, so "x-ray y" becomes "X-ray Y".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true

        var result = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                result += c.uppercaseChar()
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            result += c
        }
        return result
    }
    /**
     * Returns 0f when there is no effect or the 1 to 100 roll exceeds the chosen frequency
     * percent. Otherwise it sets mIsUseEffect and returns the angle that the chosen effect
     * animates to.
     */
    private fun getAngleWithEffect(arrayDegree: ArrayList<Float>): Float { // return Degree
        val setting = mCurrentSettingLiveData.value
        mIdEffect = setting?.specialEffectsIdx ?: SpecialEffect.None.ordinal
        if (mIdEffect != SpecialEffect.None.ordinal){ // Dựa vào special und frequency
            val frequencyPercent = EffectPercentageFrequency.values()[setting?.SEFrequencyIdx  ?: EffectPercentageFrequency.FifteenPercent.ordinal].percent
            val res = Random.nextInt(1, 101)
            if(res <= frequencyPercent){
                mIsUseEffect = true
                checkEffectRandom(mIdEffect)
                // From here on, mIdEffect holds the resolved effect that useEffect will play.
                mIdEffect = effectRandomId

                when(mIdEffect){
                    SpecialEffect.Shift1After.ordinal -> {
                        return getAngleBeforeOrAfter(false,1,arrayDegree)
                    }
                    SpecialEffect.Shift2After.ordinal -> {
                        return getAngleBeforeOrAfter(false,2,arrayDegree)
                    }
                    SpecialEffect.Shift3After.ordinal ->{
                        return getAngleBeforeOrAfter(false,3,arrayDegree)
                    }
                    SpecialEffect.Shift1Before.ordinal -> {
                        return getAngleBeforeOrAfter(numberItemChange = 1, arrayDegree = arrayDegree)
                    }
                    SpecialEffect.Shift2Before.ordinal ->{
                        return getAngleBeforeOrAfter(numberItemChange = 2, arrayDegree = arrayDegree)
                    }
                    SpecialEffect.Shift3Before.ordinal -> {
                        return getAngleBeforeOrAfter(numberItemChange = 3, arrayDegree = arrayDegree)
                    }
                    SpecialEffect.Shift180Degrees.ordinal ->{
                        isChangeResWithEffect = true
                        // Turning back 180 degrees still leaves about 7.5 turns. For example,
                        // mResDegree 2900 gives 2720 and degreeCheck 200.
                        val degreeRotate = mResDegree-180
                        val degreeCheck = degreeRotate%360
                        val minDegreeOfItem = arrayDegree.minOrNull() ?: 0.0f
                        // Adding 360 below the smallest boundary lets the angle match slices whose
                        // end was pushed past 360.
                        val maxDegreeOfItem = if (minDegreeOfItem > degreeCheck) degreeCheck + 360 else degreeCheck
                        for (i in arrayItemRouletteEntity.indices){
                            val start = arrayDegree[i*2+1]
                            var end = arrayDegree[i*2]
                            if (end < start) end += 360
                            if (start <= maxDegreeOfItem && maxDegreeOfItem <= end) {
                                ansId = i
                                break
                            }
                        }
                        return degreeRotate
                    }
                    // SpinsAgain and BlackOut keep the result; their visuals come from useEffect
                    // and doEffectBlackout.
                    SpecialEffect.SpinsAgain.ordinal ->{
                        return mResDegree
                    }
                    // Animates three items away, but getAngleBeforeOrAfter leaves ansId unchanged
                    // for FakeShift, so the wheel later returns to the real result.
                    SpecialEffect.FakeShift.ordinal ->{
                        return getAngleBeforeOrAfter(numberItemChange = 3, arrayDegree = arrayDegree)
                    }
                    SpecialEffect.BlackOut.ordinal ->{
                        return mResDegree
                    }
                }
            }
        }
        return 0f
    }
    /**
     * When mIdEffect is Random, draws an ordinal from Shift1Before to FakeShift inclusive for
     * premium users, or only up to Shift3After otherwise. Any other effect is passed through
     * unchanged.
     */
    private fun checkEffectRandom(idEffect :Int){
        effectRandomId = if (mIdEffect == SpecialEffect.Random.ordinal) {
            if (mContext.checkPremium()){
                Random.nextInt(SpecialEffect.Shift1Before.ordinal, SpecialEffect.FakeShift.ordinal + 1)
            }else{
                Random.nextInt(SpecialEffect.Shift1Before.ordinal, SpecialEffect.Shift3After.ordinal +1)
            }
        }else{
            idEffect
        }
    }
    /**
     * Moves the result by numberItemChange items, wrapping around the item count. With 5 items,
     * ansId 3 and isBefore, 3+3=6 wraps to 1; with isBefore false, ansId 1 and 3 gives -2, which
     * wraps to 3.
     */
    private fun getAngleBeforeOrAfter(isBefore :Boolean =true, numberItemChange :Int,arrayDegree: ArrayList<Float>) : Float{
        var countNumberChange = 0
        val ansChange: Int
        if(isBefore){
            while(ansId + numberItemChange + countNumberChange * mArrayDegreeOfItem.size > mArrayDegreeOfItem.lastIndex){
                countNumberChange--
            }
            ansChange = ansId+numberItemChange+countNumberChange * mArrayDegreeOfItem.size
        }else{
            while (ansId-numberItemChange + countNumberChange * mArrayDegreeOfItem.size < 0){
                countNumberChange++
            }
            ansChange = ansId-numberItemChange + countNumberChange * mArrayDegreeOfItem.size
        }
        var resChanged = getResultDegree(arrayDegree,ansChange)
        val plusOrNeg = if (isBefore) -360 else 360
        // Keeps isBefore landings below mResDegree and the others above it, adding a full turn
        // when the shift returns to the same slice.
        if (isBefore && resChanged > mResDegree || !isBefore && mResDegree > resChanged ||ansChange == ansId){
            resChanged += plusOrNeg
        }
        // Đảm bảo quay số vòng lớn hơn
        if (numberItemChange > mArrayDegreeOfItem.size){
            resChanged += (plusOrNeg* (numberItemChange/mArrayDegreeOfItem.size)).toFloat()
        }
        // For FakeShift, ansId and isChangeResWithEffect stay unchanged, so the real result is
        // kept.
        if (mIdEffect != SpecialEffect.FakeShift.ordinal){
            ansId = ansChange
            isChangeResWithEffect = true
        }
        return resChanged
    }
    fun isUseEffect(): Boolean{
        return mIsUseEffect
    }
    /**
     * Sets the START state now, SWAP with the second sound after TIME_EFFECT_BLACK_OUT ms, and
     * STOP after twice that time. It also clears mIsUseEffect so notifyDoneRotate will not replay
     * the effect.
     */
    fun doEffectBlackout(){
        mIsUseEffect = false
        rouletteSoundHelper?.startSound(R.raw.ese_blackout)
        stateEffectBlackout.value = EFFECT_BLACK_OUT_START
        Handler(Looper.getMainLooper()).postDelayed({
            stateEffectBlackout.value = EFFECT_BLACK_OUT_SWAP
            rouletteSoundHelper?.startSound(R.raw.ese_afterblackout)
        }, TIME_EFFECT_BLACK_OUT.toLong())
        Handler(Looper.getMainLooper()).postDelayed({
            stateEffectBlackout.value = EFFECT_BLACK_OUT_STOP
        }, (TIME_EFFECT_BLACK_OUT*2).toLong())
    }
    /**
     * Saves the analytics choice and applies it to data collection straight away.
     */
    fun enableFirebaseAnalytics(isAnalytics :Boolean){
        PrefUtils.getInstance(mContext).putValue("KEY_SHARE_ANALYTICS",isAnalytics)
        FirebaseAnalyticsUtils(mContext).setEnableDataCollection(isAnalytics)
    }
    fun tapToStop(){
        soundTapHelper?.startSound(R.raw.tap_sound)
    }
    /**
     * Gives the angle to rest on when the animation is cut short and drops any pending effect. A
     * FakeShift returns mResDegree because it never sets isChangeResWithEffect.
     */
    fun appGoToBg(): Float{
        mIsUseEffect = false
        return if (isChangeResWithEffect) effectDegree else mResDegree
    }
    fun isRemoveAds():Boolean{
        return removeAds.value ?: false
    }
    /**
     * Banners appear only after more than one spin since install.
     */
    fun isCanShowBannerAds() :Boolean{
        return countSpinSinceInstall > 1
    }
    /**
     * Returns early while isVolumeMedia has no value. Otherwise it flips the mute flag, applies it
     * to both sound helpers and stores it.
     */
    fun setOnOfVolume(){
        val newVolume = !(isVolumeMedia.value ?:return)
        isVolumeMedia.postValue(newVolume)
        rouletteSoundHelper?.setMuteSound(newVolume)
        soundTapHelper?.setMuteSound(newVolume)
        PrefUtils(mContext).putValue("KEY_IS_MUTE_MEDIA",newVolume)
    }
    companion object{
        /**
         * These sentinels are negative, so they cannot be confused with real spin angles, which
         * sit near 2880.
         */
        const val DEGREE_DONE_EFFECT = -1001f // -> Goi notifyDone sau khi roll -1000 -> .
        const val EFFECT_BLACK_OUT_START = 111
        const val EFFECT_BLACK_OUT_SWAP = 112
        const val EFFECT_BLACK_OUT_STOP = 113
        const val DEGREE_BACK_TO_RESULT = -1000f
        const val PERCENT_RANDOM_AGAIN = 4 // 40% nhận lại giá trị cũ
        const val NUMBER_OF_CIRCLE = 8 // Số vòng quay
        /**
         * In milliseconds; the blackout stops after twice this value.
         */
        const val TIME_EFFECT_BLACK_OUT =1000
        const val TIME_DELAY_EFFECT_SPIN_AGAIN = 1500L
        const val TIME_WAITING_TO_FAKE_SHIFT = 500L
        const val TIME_WAITING_TO_SPIN_AGAIN = 1000L
    }
}
