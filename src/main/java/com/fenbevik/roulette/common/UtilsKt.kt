/*
 * Supplies shared helpers for roulette settings: picking a random background-music or
 * decision-sound ordinal according to purchase state, testing whether 24 hours have passed since a
 * stored timestamp, and building a SettingRouletteEntity from stored default preferences. The
 * sound picker returns an enum ordinal rather than the enum itself, and the settings builder
 * likewise stores ordinals, so both work in the same integer form.
 */
package com.fenbevik.roulette.common

import android.content.Context
import com.fenbevik.roulette.db.SettingRouletteEntity
import com.fenbevik.roulette.models.SoundModel
import java.util.Calendar

/**
 * Returns an ordinal of BackgroundMusic when soundType is TypeBackgroundMusic, otherwise an
 * ordinal of DecisionSound. A purchasing user draws from a fixed ordinal range. Other users draw
 * from the enum entries left after filtering. If filtering leaves nothing, random() throws
 * NoSuchElementException.
 */
fun generateRandomSound(soundModel: SoundModel, isPurchase: Boolean): Int{
    return if(soundModel.soundType == SoundType.TypeBackgroundMusic){
        val lstBackgroundMusic =
            arrayListOf<BackgroundMusic>()
        lstBackgroundMusic.addAll(BackgroundMusic.values().toList())

        // The range is inclusive and follows declaration order, so it covers every entry declared
        // from Cheerful1 through Physical5, whatever their flags.
        if(isPurchase){
            (BackgroundMusic.Cheerful1.ordinal..BackgroundMusic.Physical5.ordinal).random()
        }else{
            // Only an isPremium that is exactly true excludes an entry. Entries with RANDOM or
            // NONE status are also removed, leaving concrete free tracks.
            lstBackgroundMusic.removeAll {
                it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE
            }
            lstBackgroundMusic.random().ordinal
        }

    }else{
        val lstDecisionSound =
            arrayListOf<DecisionSound>()
        lstDecisionSound.addAll(DecisionSound.values().toList())

        // Each typed branch also drops entries of other decision types. Any decisionSoundType not
        // matched below falls to else and yields ordinal 0.
        when(soundModel.decisionSoundType){
            DecisionSoundType.TypeFunny -> {
                if(isPurchase){
                    (DecisionSound.Funny1.ordinal..DecisionSound.Funny15.ordinal).random()
                }else{
                    lstDecisionSound.removeAll {
                        it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE || it.soundModel.decisionSoundType != DecisionSoundType.TypeFunny
                    }

                    lstDecisionSound.random().ordinal
                }
            }
            DecisionSoundType.TypeSFX -> {
                if(isPurchase){
                    (DecisionSound.SFX1.ordinal..DecisionSound.SFX14.ordinal).random()
                }else{
                    lstDecisionSound.removeAll {
                        it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE || it.soundModel.decisionSoundType != DecisionSoundType.TypeSFX
                    }

                    lstDecisionSound.random().ordinal
                }
            }
            DecisionSoundType.TypeFail -> {
                if(isPurchase){
                    (DecisionSound.Fail1.ordinal..DecisionSound.Fail10.ordinal).random()
                }else{
                    lstDecisionSound.removeAll {
                        it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE || it.soundModel.decisionSoundType != DecisionSoundType.TypeFail
                    }

                    lstDecisionSound.random().ordinal
                }
            }
            DecisionSoundType.TypeWin -> {
                if(isPurchase){
                    (DecisionSound.Win1.ordinal..DecisionSound.Win8.ordinal).random()
                }else{
                    lstDecisionSound.removeAll {
                        it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE || it.soundModel.decisionSoundType != DecisionSoundType.TypeWin
                    }

                    lstDecisionSound.random().ordinal
                }
            }
            // TypeOther draws across all decision types. A purchasing user only loses RANDOM and
            // NONE entries, and other users additionally lose premium ones.
            DecisionSoundType.TypeOther -> {
                if(isPurchase){
                    lstDecisionSound.removeAll {
                        it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE
                    }

                    lstDecisionSound.random().ordinal
                }else{
                    lstDecisionSound.removeAll {
                        it.soundModel.isPremium == true || it.soundModel.status == SoundStatus.RANDOM || it.soundModel.status == SoundStatus.NONE
                    }

                    lstDecisionSound.random().ordinal
                }
            }
            else -> 0
        }

    }
}

/**
 * The parameter is epoch milliseconds.
 */
fun isOver24h(timeFirstTime: Long): Boolean{
    val now = Calendar.getInstance()
    val timeFTime = Calendar.getInstance()
    timeFTime.timeInMillis = timeFirstTime
    // Example: timeFirstTime 1,000 gives a threshold of 86,401,000 ms.
    timeFTime.add(Calendar.HOUR_OF_DAY, 24)
    // after() is strict, so at exactly the threshold this returns false.
    return now.after(timeFTime)
}

fun settingRouletteDefaultValue(mContext: Context) : SettingRouletteEntity{
    // Each fallback is an enum ordinal or false, used when the key is absent. The cast throws
    // ClassCastException if a stored value has another type.
    val background_default = PrefUtils.getInstance(mContext).getValue("KEY_BACKGROUND_MUSIC_DEFAULT", BackgroundMusic.DrumRoll1.ordinal) as Int
    val decision_default = PrefUtils.getInstance(mContext).getValue("KEY_DECISION_SOUND_DEFAULT", DecisionSound.SFX1.ordinal) as Int
    val raffle_default = PrefUtils.getInstance(mContext).getValue("KEY_RAFFLE_SPEED_DEFAULT", RaffleSpeed.NineSeconds.ordinal) as Int
    val special_default = PrefUtils.getInstance(mContext).getValue("KEY_SPECIAL_EFFECTS_DEFAULT", SpecialEffect.Shift1Before.ordinal) as Int
    val effect_default = PrefUtils.getInstance(mContext).getValue("KEY_EFFECT_FREQUENCY_DEFAULT", EffectPercentageFrequency.ZeroPercent.ordinal) as Int
    val once_chosen_default = PrefUtils.getInstance(mContext).getValue("KEY_REMOVE_ONCE_CHOSEN_DEFAULT", false) as Boolean
    val tap_stop_default = PrefUtils.getInstance(mContext).getValue("KEY_TAP_TO_STOP_DEFAULT", false) as Boolean
    // settingId is fixed at 0L, so the entity carries no existing row identity.
    return SettingRouletteEntity(
        settingId = 0L,
        RaffleDefault = raffle_default,
        BackgroundDefault = background_default,
        DecisionDefault = decision_default,
        SpecialEffectDefault = special_default,
        EffectFrequenctDefault = effect_default,
        RemoveOnceChosenDefault = once_chosen_default,
        TapToStopDefault = tap_stop_default
    )
}
