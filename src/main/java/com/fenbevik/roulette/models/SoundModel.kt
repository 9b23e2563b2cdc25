package com.fenbevik.roulette.models

import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SoundType

/**
 * Every field but status starts null; status defaults to SoundStatus.NORMAL.
 */
data class SoundModel(
    var isPremium : Boolean? = null,
    var index : Int? = null,
    var soundType: SoundType? = null,
    var location: Int? = null,
    var status : SoundStatus = SoundStatus.NORMAL,
    var name: Int? = null,
    var decisionSoundType: DecisionSoundType? = null
)
