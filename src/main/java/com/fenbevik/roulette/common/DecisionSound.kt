/*
 * Lists the 54 decision sounds: 14 SFX, 15 Funny, 10 Scary and 13 Party, then Random and None.
 * Each entry wraps one SoundModel built by decision, which also records a DecisionSoundType
 * category. The companion only gives other names to existing constants, so callers can reach block
 * ends and defaults without ordinals. Stored values are ordinals, so inserting, removing or
 * reordering entries changes which sound a saved setting means.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.SoundModel

/**
 * Decision sound played when the wheel stops. Settings store the ordinal. The blocks follow
 * DecisionSoundType order (SFX, Funny, the TypeWin block, the TypeFail block, then the TypeOther
 * entries Random and None), because the sound setting list puts one header before each block and
 * turns an ordinal into a row by adding the headers before it.
 */
enum class DecisionSound(override val soundModel: SoundModel) : SoundCatalogue {
    /**
     * Ordinals 0 to 13. SFX1 to SFX5 are free and SFX6 onward premium, the free-first pattern
     * every block below follows.
     */
    SFX1(decision(R.raw.sfx_1, R.string.decision_sfx_1, false, DecisionSoundType.TypeSFX)),
    SFX2(decision(R.raw.sfx_2, R.string.decision_sfx_2, false, DecisionSoundType.TypeSFX)),
    SFX3(decision(R.raw.sfx_3, R.string.decision_sfx_3, false, DecisionSoundType.TypeSFX)),
    SFX4(decision(R.raw.sfx_4, R.string.decision_sfx_4, false, DecisionSoundType.TypeSFX)),
    SFX5(decision(R.raw.sfx_5, R.string.decision_sfx_5, false, DecisionSoundType.TypeSFX)),
    SFX6(decision(R.raw.sfx_6, R.string.decision_sfx_6, true, DecisionSoundType.TypeSFX)),
    SFX7(decision(R.raw.sfx_7, R.string.decision_sfx_7, true, DecisionSoundType.TypeSFX)),
    SFX8(decision(R.raw.sfx_8, R.string.decision_sfx_8, true, DecisionSoundType.TypeSFX)),
    SFX9(decision(R.raw.sfx_9, R.string.decision_sfx_9, true, DecisionSoundType.TypeSFX)),
    SFX10(decision(R.raw.sfx_10, R.string.decision_sfx_10, true, DecisionSoundType.TypeSFX)),
    SFX11(decision(R.raw.sfx_11, R.string.decision_sfx_11, true, DecisionSoundType.TypeSFX)),
    SFX12(decision(R.raw.sfx_12, R.string.decision_sfx_12, true, DecisionSoundType.TypeSFX)),
    SFX13(decision(R.raw.sfx_13, R.string.decision_sfx_13, true, DecisionSoundType.TypeSFX)),
    SFX14(decision(R.raw.sfx_14, R.string.decision_sfx_14, true, DecisionSoundType.TypeSFX)),
    /**
     * Ordinals 14 to 28; Funny1 to Funny4 are free, the other eleven premium.
     */
    Funny1(decision(R.raw.funny_1, R.string.decision_funny_1, false, DecisionSoundType.TypeFunny)),
    Funny2(decision(R.raw.funny_2, R.string.decision_funny_2, false, DecisionSoundType.TypeFunny)),
    Funny3(decision(R.raw.funny_3, R.string.decision_funny_3, false, DecisionSoundType.TypeFunny)),
    Funny4(decision(R.raw.funny_4, R.string.decision_funny_4, false, DecisionSoundType.TypeFunny)),
    Funny5(decision(R.raw.funny_5, R.string.decision_funny_5, true, DecisionSoundType.TypeFunny)),
    Funny6(decision(R.raw.funny_6, R.string.decision_funny_6, true, DecisionSoundType.TypeFunny)),
    Funny7(decision(R.raw.funny_7, R.string.decision_funny_7, true, DecisionSoundType.TypeFunny)),
    Funny8(decision(R.raw.funny_8, R.string.decision_funny_8, true, DecisionSoundType.TypeFunny)),
    Funny9(decision(R.raw.funny_9, R.string.decision_funny_9, true, DecisionSoundType.TypeFunny)),
    Funny10(decision(R.raw.funny_10, R.string.decision_funny_10, true, DecisionSoundType.TypeFunny)),
    Funny11(decision(R.raw.funny_11, R.string.decision_funny_11, true, DecisionSoundType.TypeFunny)),
    Funny12(decision(R.raw.funny_12, R.string.decision_funny_12, true, DecisionSoundType.TypeFunny)),
    Funny13(decision(R.raw.funny_13, R.string.decision_funny_13, true, DecisionSoundType.TypeFunny)),
    Funny14(decision(R.raw.funny_14, R.string.decision_funny_14, true, DecisionSoundType.TypeFunny)),
    Funny15(decision(R.raw.funny_15, R.string.decision_funny_15, true, DecisionSoundType.TypeFunny)),
    /**
     * Scary entries are tagged TypeWin, so code that groups by DecisionSoundType treats them as
     * the win block; they hold ordinals 29 to 38, with Scary1 to Scary3 free.
     */
    Scary1(decision(R.raw.scary_1, R.string.decision_scary_1, false, DecisionSoundType.TypeWin)),
    Scary2(decision(R.raw.scary_2, R.string.decision_scary_2, false, DecisionSoundType.TypeWin)),
    Scary3(decision(R.raw.scary_3, R.string.decision_scary_3, false, DecisionSoundType.TypeWin)),
    Scary4(decision(R.raw.scary_4, R.string.decision_scary_4, true, DecisionSoundType.TypeWin)),
    Scary5(decision(R.raw.scary_5, R.string.decision_scary_5, true, DecisionSoundType.TypeWin)),
    Scary6(decision(R.raw.scary_6, R.string.decision_scary_6, true, DecisionSoundType.TypeWin)),
    Scary7(decision(R.raw.scary_7, R.string.decision_scary_7, true, DecisionSoundType.TypeWin)),
    Scary8(decision(R.raw.scary_8, R.string.decision_scary_8, true, DecisionSoundType.TypeWin)),
    Scary9(decision(R.raw.scary_9, R.string.decision_scary_9, true, DecisionSoundType.TypeWin)),
    Scary10(decision(R.raw.scary_10, R.string.decision_scary_10, true, DecisionSoundType.TypeWin)),
    /**
     * Party entries are tagged TypeFail; they hold ordinals 39 to 51, with Party1 to Party3 free
     * and the other ten premium.
     */
    Party1(decision(R.raw.party_1, R.string.decision_party_1, false, DecisionSoundType.TypeFail)),
    Party2(decision(R.raw.party_2, R.string.decision_party_2, false, DecisionSoundType.TypeFail)),
    Party3(decision(R.raw.party_3, R.string.decision_party_3, false, DecisionSoundType.TypeFail)),
    Party4(decision(R.raw.party_4, R.string.decision_party_4, true, DecisionSoundType.TypeFail)),
    Party5(decision(R.raw.party_5, R.string.decision_party_5, true, DecisionSoundType.TypeFail)),
    Party6(decision(R.raw.party_6, R.string.decision_party_6, true, DecisionSoundType.TypeFail)),
    Party7(decision(R.raw.party_7, R.string.decision_party_7, true, DecisionSoundType.TypeFail)),
    Party8(decision(R.raw.party_8, R.string.decision_party_8, true, DecisionSoundType.TypeFail)),
    Party9(decision(R.raw.party_9, R.string.decision_party_9, true, DecisionSoundType.TypeFail)),
    Party10(decision(R.raw.party_10, R.string.decision_party_10, true, DecisionSoundType.TypeFail)),
    Party11(decision(R.raw.party_11, R.string.decision_party_11, true, DecisionSoundType.TypeFail)),
    Party12(decision(R.raw.party_12, R.string.decision_party_12, true, DecisionSoundType.TypeFail)),
    Party13(decision(R.raw.party_13, R.string.decision_party_13, true, DecisionSoundType.TypeFail)),
    /**
     * Random and None, ordinals 52 and 53, have no raw resource and use TypeOther. They are the
     * only entries given a status other than NORMAL.
     */
    Random(decision(null, R.string.decision_random, false, DecisionSoundType.TypeOther, SoundStatus.RANDOM)),
    None(decision(null, R.string.decision_none, false, DecisionSoundType.TypeOther, SoundStatus.NONE));

    /** Block ends and entries under the names the callers use. */
    companion object {
        /**
         * These close the first two blocks, at ordinals 13 and 28.
         */
        val SFXLast get() = SFX14
        val FunnyLast get() = Funny15
        /**
         * ScaryFirst..ScaryLast and PresetFirst..PresetLast are the same range, Scary1 to Scary10,
         * ordinals 29 to 38.
         */
        val ScaryFirst get() = Scary1
        val ScaryLast get() = Scary10
        val PresetFirst get() = Scary1
        val PresetLast get() = Scary10
        /**
         * FunFirst..FunLast and AllFirst..AllLast both span only Party1 to Party13, ordinals 39 to
         * 51.
         */
        val FunFirst get() = Party1
        val FunLast get() = Party13
        val AllFirst get() = Party1
        val AllLast get() = Party13
        /**
         * The two TypeOther entries, Random and None.
         */
        val Favorite1 get() = Random
        val Favorite2 get() = None
        /**
         * None, ordinal 53, the last entry.
         */
        val Default get() = None
    }
}

/**
 * Like bgm, but it uses the decision sound type and passes the category as the seventh constructor
 * argument; status defaults to NORMAL.
 */
private fun decision(raw: Int?, name: Int, premium: Boolean, category: DecisionSoundType, status: SoundStatus = SoundStatus.NORMAL) =
    SoundModel(premium, null, SoundType.TypeDecisionSound, raw, status, name, category)
