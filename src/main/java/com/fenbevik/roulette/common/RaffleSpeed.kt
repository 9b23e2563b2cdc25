/*
 * Raffle durations, each pairing a length in seconds with a string resource for its label.
 * labelRes and stringRes both return that same resource id.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R

enum class RaffleSpeed(val seconds: Int, val nameRaffleSpeed: Int) {
    ThreeSeconds(3, R.string.raffle_3_seconds),
    FiveSeconds(5, R.string.raffle_5_seconds),
    SevenSeconds(7, R.string.raffle_7_seconds),
    NineSeconds(9, R.string.raffle_9_seconds),
    TwelveSeconds(12, R.string.raffle_12_seconds),
    FifteenSeconds(15, R.string.raffle_15_seconds),
    TwentySeconds(20, R.string.raffle_20_seconds);

    val labelRes get() = nameRaffleSpeed
    val stringRes get() = nameRaffleSpeed
}
