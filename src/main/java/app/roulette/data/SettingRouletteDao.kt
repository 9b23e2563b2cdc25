/*
 * Room-declared queries for roulette settings rows, keyed by a caller-chosen id; every call
 * suspends, and copySetting lets a new roulette start with another roulette's settings.
 */
package app.roulette.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SettingRouletteDao {
    /* Setting */
    @Query("SELECT * from SettingRouletteEntity where id = :id")
    suspend fun getSettingById(id: Long): SettingRouletteEntity?

    @Query("DELETE FROM SettingRouletteEntity where id = :id")
    suspend fun deleteSetting(id: Long)

    @Insert
    suspend fun insertSetting(entity: SettingRouletteEntity): Long

    /**
     * Sets every column except id; an id with no row changes nothing.
     */
    @Query(
        "Update SettingRouletteEntity set bgMusicIdx = :bgMusicIdx, " +
            "decisionSoundIdx = :decisionSoundIdx, raffleSpeedIdx = :raffleSpeedIdx, " +
            "specialEffectsIdx = :specialEffectsIdx, SEFrequencyIdx = :seFrequencyIdx, " +
            "removeOnceChosen = :removeOnceChosen, tapToStop =:tapToStop where id = :id",
    )
    suspend fun updateSetting(
        id: Long,
        bgMusicIdx: Int,
        decisionSoundIdx: Int,
        raffleSpeedIdx: Int,
        specialEffectsIdx: Int,
        seFrequencyIdx: Int,
        removeOnceChosen: Boolean,
        tapToStop: Boolean,
    )

    /**
     * The insert has no column list, so the select must follow the table's column order, starting
     * with the new id; a missing sourceId copies no row, and an existing newId fails on the
     * primary key.
     */
    @Query(
        "insert into SettingRouletteEntity select :newId, raffleSpeedIdx, bgMusicIdx, " +
            "decisionSoundIdx," +
            " specialEffectsIdx, SEFrequencyIdx, removeOnceChosen, tapToStop from " +
            "SettingRouletteEntity" +
            " where id = :sourceId",
    )
    suspend fun copySetting(sourceId: Long, newId: Long)
}
