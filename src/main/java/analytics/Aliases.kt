package analytics

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.common.Languages
import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.common.ScreenSizeType
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SpecialEffect

// The names this package's callers give the catalogues and settings enums of
// com.fenbevik.roulette.common, and the preference store.
typealias BackgroundMusicOption = BackgroundMusic
typealias BackgroundSound = BackgroundMusic
typealias SpinMode = com.fenbevik.roulette.common.DecisionSound
typealias SpinSound = com.fenbevik.roulette.common.DecisionSound
typealias DecisionSound = com.fenbevik.roulette.common.DecisionSound
typealias ShiftType = SpecialEffect
typealias SpinDuration = RaffleSpeed
typealias EffectChance = EffectPercentageFrequency
typealias EffectFrequency = EffectPercentageFrequency
typealias Language = Languages
typealias LanguageOption = Languages
typealias WindowSizeClass = ScreenSizeType
typealias SearchMode = SoundStatus
typealias SoundType = SoundStatus
typealias EventType = com.fenbevik.roulette.common.SoundType
typealias SoundCategory = DecisionSoundType
typealias ChkBinding = DecisionSoundType
typealias WinType = DecisionSoundType
typealias PreferenceHolder = PreferenceStore
typealias PreferenceHolderFactory = PreferenceStore.Factory
