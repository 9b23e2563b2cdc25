/*
 * Lists 12 special effects, each wrapping one SoundModel built by effect and typed as a sound
 * effect. None and Random carry no raw sound; each of the other ten names its own.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R
import com.fenbevik.roulette.models.SoundModel

/**
 * Special effect of a spin. Settings store the ordinal. A random effect is drawn from
 * Shift1Before..Shift3After (free) or Shift1Before..FakeShift (premium), so that order stays.
 */
enum class SpecialEffect(override val soundModel: SoundModel) : SoundCatalogue {
    None(effect(null, R.string.effect_none, false, SoundStatus.NONE)),
    Random(effect(null, R.string.effect_random, false, SoundStatus.RANDOM)),
    /**
     * Ordinals 2 to 7, all free; the free random range Shift1Before..Shift3After holds exactly
     * these six.
     */
    Shift1Before(effect(R.raw.effect_shift1_before, R.string.effect_shift1_before, false)),
    Shift2Before(effect(R.raw.effect_shift2_before, R.string.effect_shift2_before, false)),
    Shift3Before(effect(R.raw.effect_shift3_before, R.string.effect_shift3_before, false)),
    Shift1After(effect(R.raw.effect_shift1_after, R.string.effect_shift1_after, false)),
    Shift2After(effect(R.raw.effect_shift2_after, R.string.effect_shift2_after, false)),
    Shift3After(effect(R.raw.effect_shift3_after, R.string.effect_shift3_after, false)),
    /**
     * The last four are premium. The premium random range ends at FakeShift, ordinal 10, so
     * BlackOut at ordinal 11 lies outside both random ranges.
     */
    Shift180Degrees(effect(R.raw.effect_shift180_degrees, R.string.effect_shift180_degrees, true)),
    SpinsAgain(effect(R.raw.effect_spins_again, R.string.effect_spins_again, true)),
    FakeShift(effect(R.raw.effect_fake_shift, R.string.effect_fake_shift, true)),
    BlackOut(effect(R.raw.effect_black_out, R.string.effect_black_out, true));
}

private fun effect(raw: Int?, name: Int, premium: Boolean, status: SoundStatus = SoundStatus.NORMAL) =
    SoundModel(premium, null, SoundType.TypeEffectSoundEffects, raw, status, name)
