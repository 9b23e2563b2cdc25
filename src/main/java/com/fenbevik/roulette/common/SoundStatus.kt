/*
 * Sound playback modes: none, normal, or random.
 */
package com.fenbevik.roulette.common

enum class SoundStatus {
    NONE,
    NORMAL,
    RANDOM
}
