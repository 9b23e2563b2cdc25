/*
 * Lists 19 background music entries, each wrapping one SoundModel made by bgm: None and Random,
 * two drum rolls, then five-track Cheerful, Suspense and Physical groups.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.SoundModel

/**
 * Background music during a spin. Settings store the ordinal. Purchased random picks take the
 * range Cheerful1..Physical5, so those tracks stay declared together; free random picks take the
 * free tracks (NONE and RANDOM entries excluded).
 */
enum class BackgroundMusic(override val soundModel: SoundModel) : SoundCatalogue {
    /**
     * Carries no raw resource; its NONE status marks it, as RANDOM status marks the next entry.
     */
    NonBackground(bgm(null, R.string.bgm_none, false, SoundStatus.NONE)),
    RandomBackground(bgm(null, R.string.bgm_random, false, SoundStatus.RANDOM)),
    /**
     * Free tracks are DrumRoll1, DrumRoll2 and the first track of each five-track group; the other
     * twelve are premium.
     */
    DrumRoll1(bgm(R.raw.bgm_drum_roll_1, R.string.bgm_drum_roll_1, false)),
    DrumRoll2(bgm(R.raw.bgm_drum_roll_2, R.string.bgm_drum_roll_2, false)),
    /**
     * Ordinal 4. The purchased random range runs from here to Physical5, ordinal 18, so it covers
     * 15 tracks and leaves out both drum rolls.
     */
    Cheerful1(bgm(R.raw.bgm_cheerful_1, R.string.bgm_cheerful_1, false)),
    Cheerful2(bgm(R.raw.bgm_cheerful_2, R.string.bgm_cheerful_2, true)),
    Cheerful3(bgm(R.raw.bgm_cheerful_3, R.string.bgm_cheerful_3, true)),
    Cheerful4(bgm(R.raw.bgm_cheerful_4, R.string.bgm_cheerful_4, true)),
    Cheerful5(bgm(R.raw.bgm_cheerful_5, R.string.bgm_cheerful_5, true)),
    Suspense1(bgm(R.raw.bgm_suspense_1, R.string.bgm_suspense_1, false)),
    Suspense2(bgm(R.raw.bgm_suspense_2, R.string.bgm_suspense_2, true)),
    Suspense3(bgm(R.raw.bgm_suspense_3, R.string.bgm_suspense_3, true)),
    Suspense4(bgm(R.raw.bgm_suspense_4, R.string.bgm_suspense_4, true)),
    Suspense5(bgm(R.raw.bgm_suspense_5, R.string.bgm_suspense_5, true)),
    Physical1(bgm(R.raw.bgm_physical_1, R.string.bgm_physical_1, false)),
    Physical2(bgm(R.raw.bgm_physical_2, R.string.bgm_physical_2, true)),
    Physical3(bgm(R.raw.bgm_physical_3, R.string.bgm_physical_3, true)),
    Physical4(bgm(R.raw.bgm_physical_4, R.string.bgm_physical_4, true)),
    Physical5(bgm(R.raw.bgm_physical_5, R.string.bgm_physical_5, true));
}

/**
 * Fills SoundModel in its constructor order, with a null second field and the background music
 * type; status defaults to NORMAL.
 */
private fun bgm(raw: Int?, name: Int, premium: Boolean, status: SoundStatus = SoundStatus.NORMAL) =
    SoundModel(premium, null, SoundType.TypeBackgroundMusic, raw, status, name)
