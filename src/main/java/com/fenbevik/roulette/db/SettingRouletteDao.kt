/*
 * Room accessor for per-roulette settings in setting_roulette_table, whose rows are keyed by
 * caller-supplied ids rather than generated ones. Every call suspends, so Room runs it off the
 * main thread.
 */
package com.fenbevik.roulette.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SettingRouletteDao {
    //--------settings------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSettingRoulette(item: SettingRouletteEntity): Long

    /**
     * Looks the row up by the same id the row was inserted under.
     */
    @Query(value = "SELECT * FROM setting_roulette_table where id = :id")
    suspend fun getSettingRoulette(id: Long): SettingRouletteEntity

    /**
     * Deleting an id with no row is a no-op.
     */
    @Query(value = "DELETE FROM setting_roulette_table where id=:id")
    suspend fun deleteSettingRoulette(id: Long)

    /**
     * Each :placeholder binds to the method parameter of the same name, and Room checks these
     * bindings when it compiles.
     */
    @Query(
        "UPDATE setting_roulette_table SET bgMusicIdx=:mBackgroundMusicIdx," +
                " decisionSoundIdx=:mDecisionSoundIdx, raffleSpeedIdx=:mRaffleSpeedIndex, " +
                "specialEffectsIdx=:mSpecialEffectIdx, SEFrequencyIdx=:mEffectFrequencyIdx," +
                " removeOnceChosen=:mRemoveChosen, tapToStop=:mTapToStop " +
                "WHERE id = :id"
    )
    suspend fun updateSettingRoulette(
        id: Long,
        mBackgroundMusicIdx: Int,
        mDecisionSoundIdx: Int,
        mRaffleSpeedIndex: Int,
        mSpecialEffectIdx: Int,
        mEffectFrequencyIdx: Int,
        mRemoveChosen: Boolean,
        mTapToStop: Boolean
    )

    /**
     * Copies all seven setting columns from the row whose id is idRoulette onto the row whose id
     * is idSettingRoulette. If the target row is missing, nothing changes. If the source row is
     * missing, each subquery yields NULL, and the NOT NULL columns Room makes for these non-null
     * fields reject that.
     */
    @Query(
        "UPDATE setting_roulette_table SET " +
                "bgMusicIdx=(SELECT bgMusicIdx FROM setting_roulette_table WHERE id = :idRoulette), " +
                "decisionSoundIdx=(SELECT decisionSoundIdx FROM setting_roulette_table WHERE id = :idRoulette), " +
                "raffleSpeedIdx=(SELECT raffleSpeedIdx FROM setting_roulette_table WHERE id = :idRoulette), " +
                "specialEffectsIdx=(SELECT specialEffectsIdx FROM setting_roulette_table WHERE id = :idRoulette), " +
                "SEFrequencyIdx=(SELECT SEFrequencyIdx FROM setting_roulette_table WHERE id = :idRoulette), " +
                "removeOnceChosen=(SELECT removeOnceChosen FROM setting_roulette_table WHERE id = :idRoulette), " +
                "tapToStop=(SELECT tapToStop FROM setting_roulette_table WHERE id = :idRoulette) " +
                "WHERE id = :idSettingRoulette"
    )
    suspend fun cloneSettingFromOldRoulette(idRoulette: Long, idSettingRoulette: Long)
}
