/*
 * Fixed percentage steps from 0 to 100, each paired with the string resource that labels it.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R

enum class EffectPercentageFrequency(val percent: Int, val namePercent: Int) {
    ZeroPercent(0, R.string.zero_percent),
    FivePercent(5, R.string.five_percent),
    TenPercent(10, R.string.ten_percent),
    FifteenPercent(15, R.string.fifteen_percent),
    TwentyPercent(20, R.string.twenty_percent),
    ThirtyPercent(30, R.string.thirty_percent),
    FiftyPercent(50, R.string.fifty_percent),
    SeventyPercent(70, R.string.seventy_percent),
    HundredPercent(100, R.string.hundred_percent);

    /**
     * Both aliases return the same resource id as namePercent.
     */
    val labelRes get() = namePercent
    val stringRes get() = namePercent
}
