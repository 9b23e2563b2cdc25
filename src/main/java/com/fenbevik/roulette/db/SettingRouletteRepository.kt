/*
 * Forwards settings reads and writes to SettingRouletteDao and unpacks an entity into the
 * column-by-column update query.
 */
package com.fenbevik.roulette.db

class SettingRouletteRepository(private val mSettingRouletteDao: SettingRouletteDao) {

    suspend fun insertSettingRoulette(
        setting: SettingRouletteEntity
    ): Long {
        // With REPLACE, inserting an existing id overwrites that settings row.
        return mSettingRouletteDao.insertSettingRoulette(setting)
    }

    suspend fun getSettingRoulette(id: Long): SettingRouletteEntity {
        return mSettingRouletteDao.getSettingRoulette(id)
    }

    /**
     * Arguments follow the DAO's parameter order, which puts bgMusicIdx before raffleSpeedIdx,
     * unlike the entity. Because these are all Int, reordering either side swaps values without a
     * compile error.
     */
    suspend fun updateSettingRoulette(setting: SettingRouletteEntity) {
        return mSettingRouletteDao.updateSettingRoulette(
            setting.id,
            setting.bgMusicIdx,
            setting.decisionSoundIdx,
            setting.raffleSpeedIdx,
            setting.specialEffectsIdx,
            setting.SEFrequencyIdx,
            setting.removeOnceChosen,
            setting.tapToStop
        )
    }

    suspend fun deleteSettingRoulette(id: Long) {
        mSettingRouletteDao.deleteSettingRoulette(id)
    }

    suspend fun cloneSettingFromOldRoulette(idRoulette: Long, idSettingRoulette: Long) {
        mSettingRouletteDao.cloneSettingFromOldRoulette(idRoulette, idSettingRoulette)
    }
}
