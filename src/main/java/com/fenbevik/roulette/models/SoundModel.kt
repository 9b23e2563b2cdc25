/*
 * Holds one sound entry: a premium flag, an index, a sound type, a location int, a status that
 * defaults to NORMAL, a name int and a decision sound type. Every field is mutable, and all of
 * them except status are nullable.
 */
package com.fenbevik.roulette.models

import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SoundType

/**
 * As a data class, its equals, hashCode, copy and toString use only the seven constructor
 * properties; the read-only aliases below are computed getters and add no state.
 */
data class SoundModel(
    var isPremium : Boolean? = null,
    var index : Int? = null,
    var soundType: SoundType? = null,
    var location: Int? = null,
    var status : SoundStatus = SoundStatus.NORMAL,
    var name: Int? = null,
    var decisionSoundType: DecisionSoundType? = null
) {
    // The fields under the names the screens and handlers read them by.
    val flag get() = isPremium
    val enabled get() = isPremium
    val icon get() = isPremium
    val premium get() = isPremium
    val consumed get() = isPremium
    val type get() = soundType
    val soundResId get() = location
    val soundId get() = location
    val iconRes get() = location
    val rawRes get() = location
    val messageRes get() = location
    val mode get() = status
    val searchMode get() = status
    val soundOption get() = status
    val stringResId get() = name
    val stringRes get() = name
    val labelRes get() = name
    val nameRes get() = name
    val stringResName get() = decisionSoundType
    val soundCategory get() = decisionSoundType
    val binding get() = decisionSoundType
    val winType get() = decisionSoundType
}
