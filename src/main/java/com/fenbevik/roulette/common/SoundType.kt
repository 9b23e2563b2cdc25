/*
 * Sound categories, each carrying a fixed integer value from 0 to 3.
 */
package com.fenbevik.roulette.common

enum class SoundType(val value: Int) {
    TypeBackgroundMusic(0),
    TypeDecisionSound(1),
    TypeDecisionSoundCategories(2),
    TypeEffectSoundEffects(3)
}
