package com.fenbevik.roulette.common

import com.fenbevik.roulette.models.SoundModel

/**
 * An entry of a sound catalogue (BackgroundMusic, DecisionSound, SpecialEffect). Its payload is one
 * SoundModel; the screens and handlers read it under these names too.
 */
interface SoundCatalogue {
    val soundModel: SoundModel
    val event get() = soundModel
    val state get() = soundModel
    val sound get() = soundModel
    val config get() = soundModel
    val soundItem get() = soundModel
    val eventState get() = soundModel
    val settings get() = soundModel
}
