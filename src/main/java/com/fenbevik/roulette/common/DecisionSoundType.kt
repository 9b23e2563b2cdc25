/*
 * Decision sound categories, each pairing a numeric value with a string resource for its display
 * name.
 */
package com.fenbevik.roulette.common

import com.fenbevik.roulette.R

enum class DecisionSoundType(val value: Int, val nameType: Int) {
    TypeSFX(0, R.string.type_sfx),
    TypeFunny(1, R.string.type_funny),
    TypeWin(2, R.string.type_win),
    TypeFail(3, R.string.type_fail),
    TypeOther(4, R.string.type_others)
}
