/*
 * Holds the roulette screen's state: LiveData that the UI observes, plain fields for spin
 * bookkeeping, the roulette and setting DAOs, and two sound helpers tied to the given lifecycle.
 * LoadDataJob and CurrentRouletteSettingJob write back into roulette, settingLiveData and
 * isTurnOnRemoveOnceChosen. updateState then compares the loaded setting and the stored purchase
 * type with the current values and posts one refresh when either has changed. shiftDegree,
 * degreeOfIndex and pickRandomIndex turn item rates and the angles list into a result index and a
 * stop angle.
 */
package roulette.viewmodel

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.SpecialEffect
import android.app.Application
import android.content.ContextWrapper
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbevik.roulette.db.AppDatabase
import analytics.PreferenceStore
import com.fenbevik.roulette.common.RouletteSoundHelper
import analytics.AppExtensions.isPremiumUser
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity
import app.roulette.data.SettingRouletteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

class MainViewModel(
    val context: ContextWrapper,
    lifecycle: Lifecycle,
) : AndroidViewModel(context.applicationContext as Application) {
    val degree = MutableLiveData<Float>()
    val isSpinning = MutableLiveData<Boolean>()
    val resultPosition = MutableLiveData<Int>()
    val resultSweepDegree = MutableLiveData<Float>()
    val removeAdsLiveData = MutableLiveData<Boolean>()
    val showInterstitialLiveData = MutableLiveData(false)
    val rouletteDao = AppDatabase.getInstance(context).rouletteDao()
    val showTextAgainLiveData = MutableLiveData<Boolean>()
    val roulette = MutableLiveData<RouletteEntity?>()
    private val settingDao = AppDatabase.getInstance(context).settingRouletteDao()
    val repository = SettingRouletteStore(settingDao)
    val settingLiveData = MutableLiveData<SettingRouletteEntity?>()
    val enableButtonStartLiveData = MutableLiveData<Boolean>()
    val playingLiveData = MutableLiveData<Boolean>()
    val effectDegreeLiveData = MutableLiveData<Float>()
    val blackoutStateLiveData = MutableLiveData<Int>()
    val targetAngleLiveData = MutableLiveData<Float>()
    val spinAgainDegreeLiveData = MutableLiveData<Float>()
    var isAnimating = false
    var targetAngle = 0f
    var angleChanged = false
    var resultItem: ItemRouletteEntity? = null
    var spinIndex = 0
    var isTurnOnRemoveOnceChosen = false
    var settingChanged = false
    val muteMediaLiveData = MutableLiveData(PreferenceStore.getInstance(context).prefs?.getBoolean("KEY_IS_MUTE_MEDIA", false) ?: false)
    val refreshLiveData = MutableLiveData<Boolean>()
    val rouletteSoundHelper = RouletteSoundHelper(context)
    val soundTapHelper = RouletteSoundHelper(context)
    init {
        rouletteDao.getAllRouletteFlow()
        removeAdsLiveData.value = isPremiumUser(context)
        lifecycle.addObserver(rouletteSoundHelper)
        lifecycle.addObserver(soundTapHelper)
    }

    var pendingSpin = 0
    var isRunning = false
    var effectType = -1
    var lastIndex = -1
    /**
     * Starts at -1 and is overwritten by shiftDegree, except during a fake shift.
     */
    var resultIndex = -1
    var spinMode = DecisionSound.None.ordinal
    var backgroundSound = BackgroundMusic.NonBackground.ordinal
    /**
     * Read once from preferences at construction; isCanShowBannerAds compares against this field.
     */
    var spinCount = PreferenceStore.getInstance(context).prefs?.getInt("KEY_SPIN_ROULETTE_COUNT", 0) ?: 0
    var listItem: ArrayList<ItemRouletteEntity> = ArrayList()
    /**
     * Holds two values per index, the start angle and then the end angle, which degreeOfIndex
     * reads; shiftDegree also wraps indexes by its size.
     */
    val angles = ArrayList<Float>()
    var targetDegree = 0f
    var isPeriodicLaunch = false
    var premiumDisplayCount = 0

    /**
     * Sets LiveData values directly, so it must run on the main thread. Changes from both checks
     * merge into a single refresh post, and the flag is reset so the next call starts clear.
     */
    fun updateState() {
        settingLiveData.value?.run {
            if (this.removeOnceChosen != isTurnOnRemoveOnceChosen) {
                isTurnOnRemoveOnceChosen = this.removeOnceChosen
                settingChanged = true
                // showTextAgainLiveData mirrors removeOnceChosen.
                showTextAgainLiveData.value = isTurnOnRemoveOnceChosen
            }
        }
        // Remove-ads follows whether getPurchaseType() returns 2, which may differ from the init
        // value taken from isPremiumUser.
        val removeAds = PreferenceStore.getInstance(context).getPurchaseType() == 2
        if (removeAdsLiveData.value != removeAds) {
            settingChanged = true
            removeAdsLiveData.value = removeAds
        }
        if (settingChanged) {
            settingChanged = false
            refreshLiveData.postValue(true)
        }
    }

    /**
     * Moves the result count slots from resultIndex in the given direction and returns that slot's
     * stop angle from degreeOfIndex, shifted by whole turns relative to targetDegree.
     */
    fun shiftDegree(clockwise: Boolean, count: Int, angles: ArrayList<Float>): Float {
        var index = resultIndex
        var round = 0

        // TÌm tổng round cần xoay
        if (clockwise) {
            // Wraps the target index into range. With size 6, resultIndex 4 and count 3: 7 > 5
            // gives round -1, so the index is 1.
            while (index + count + round * this.angles.size > this.angles.lastIndex) {
                round--
            }
        } else {
            // With size 6, resultIndex 1 and count 3: -2 < 0 gives round 1, so the index is 4.
            while (index - count + round * this.angles.size < 0) {
                round++
            }
        }

        // Tìm index của item điểm đến
        if (clockwise) index += count
        else index -= count
        index += round * this.angles.size
        // Tìm góc dừng ở khu vực item điểm đến
        var angle = degreeOfIndex(index, angles)
        val plus = if (clockwise) -360 else 360
        // Tổng góc kim cần xoay
        if (clockwise && angle > targetDegree || !clockwise && targetDegree > angle || index == resultIndex) {
            angle += plus
        }
        // Each whole size contained in count adds one more turn: with size 6 and count 13, page is
        // 2, so a clockwise shift subtracts 720 more.
        if (count > this.angles.size) {
            val page = count / (this.angles.size)
            angle += plus * page
        }
        // A fake shift leaves resultIndex unchanged and does not set angleChanged.
        if (effectType != SpecialEffect.FakeShift.ordinal) {
            resultIndex = index
            angleChanged = true
        }
        return angle
    }

    fun isRemoveAds() = removeAdsLiveData.value ?: false

    /**
     * False while spinCount is 0 or 1.
     */
    fun isCanShowBannerAds() = spinCount > 1

    /**
     * Fire-and-forget write on IO; settingLiveData is not updated here.
     */
    fun updateSettingRoulette(settingRoulette: SettingRouletteEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dao.updateSetting(settingRoulette.id, settingRoulette.bgMusicIdx, settingRoulette.decisionSoundIdx,
                settingRoulette.raffleSpeedIdx, settingRoulette.specialEffectsIdx, settingRoulette.SEFrequencyIdx, settingRoulette.removeOnceChosen, settingRoulette.tapToStop)
        }
    }

    /**
     * Runs synchronously on the caller's thread, and the result reaches roulette through
     * postValue.
     */
    fun loadRoulette(idRoulette: Long) = LoadDataJob(this, idRoulette).run()

    suspend fun loadSettingRoulette(idRoulette: Long) = CurrentRouletteSettingJob(this, idRoulette, null).run()

    /**
     * Does nothing while the value is null. The sound helpers and preferences get the new value at
     * once, but the LiveData changes later through postValue.
     */
    fun setOnOfVolume() {
        val newVolume = !(muteMediaLiveData.value ?: return)
        muteMediaLiveData.postValue(newVolume)
        rouletteSoundHelper.setMuteSound(newVolume)
        soundTapHelper.setMuteSound(newVolume)
        PreferenceStore.getInstance(context).putValue(newVolume, "KEY_IS_MUTE_MEDIA")
    }

    companion object {
        /**
         * Uppercases the first letter of each whitespace-separated word and leaves the rest as it
         * is. Leading non-letters keep the word pending, so "1st place" becomes "1St Place".
         */
        private fun capitalizeWords(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val dst = str.toCharArray()
            var newWord = true
            var idx = 0
            dst.forEach {
                if (newWord && it.isLetter()) {
                    dst[idx] = it.uppercaseChar()
                    newWord = false
                } else if (it.isWhitespace()) newWord = true
                idx++
            }
            return dst.concatToString()
        }
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // contains is case-sensitive, and in the other branch the model is appended without
            // capitalizing.
            return if (model.contains(manufacturer)) capitalizeWords(model)
            else capitalizeWords(manufacturer) + " " + model
        }

        /**
         * Picks a random angle between end and start for the slot. When end exceeds start, start
         * moves up one turn: start 10 and end 350 give 350 to 370, trimmed by one degree on each
         * side to 351 to 369 because the span is over 2.
         */
        fun degreeOfIndex(index: Int, angles: ArrayList<Float>): Float {
            val start = angles[index * 2]
            val end = angles[1 + index * 2]
            var newStartAngle = start
            if (end > start) {
                newStartAngle += 360
            }
            val random = if (newStartAngle - end > 2f) {
                Random.nextDouble(end + 1.0, newStartAngle - 1.0)
            } else {
                Random.nextDouble(end.toDouble(), newStartAngle.toDouble())
            }
            val currentAngle = random.toFloat()
            // 2880 = 8 full turns
            return currentAngle + 2880
        }
        /**
         * Weighted pick: draws a target from 1 to angle and returns the first index whose running
         * sum of rate reaches it. Rates 3, 5, 2 with target 4 give sums 3 then 8, so index 1.
         * Needs angle at least 1, a non-empty list and rates summing to at least angle.
         */
        fun pickRandomIndex(angle: Int, items: ArrayList<ItemRouletteEntity>): Int {
            // Chọn ngẫu nghên hàng đến theo trọng số
            val targetValue = Random.nextInt(1, angle + 1)
            var index = 0
            var sum = items[0].rate
            // Tìm hàng được chọn
            while (sum < targetValue) {
                index++
                sum += items[index].rate
            }
            return index
        }
    }
}
