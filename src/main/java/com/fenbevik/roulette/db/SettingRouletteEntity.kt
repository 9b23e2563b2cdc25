package com.fenbevik.roulette.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is never generated, so callers must supply it. The queries look up setting rows by a
 * roulette's id.
 */
@Entity(tableName = "setting_roulette_table")
data class SettingRouletteEntity(
    @PrimaryKey
    var id: Long,

    var raffleSpeedIdx: Int,
    var bgMusicIdx: Int,
    var decisionSoundIdx: Int,
    var specialEffectsIdx: Int,
    var SEFrequencyIdx: Int,
    var removeOnceChosen: Boolean,
    var tapToStop: Boolean
)
