/*
 * Settings for one roulette, with both flags stored as 0 or 1 and the id given by the caller.
 */
package app.roulette.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SettingRouletteEntity(
    @PrimaryKey(autoGenerate = false) var id: Long,
    var raffleSpeedIdx: Int,
    var bgMusicIdx: Int,
    var decisionSoundIdx: Int,
    var specialEffectsIdx: Int,
    var SEFrequencyIdx: Int,
    var removeOnceChosen: Boolean,
    var tapToStop: Boolean,
)
