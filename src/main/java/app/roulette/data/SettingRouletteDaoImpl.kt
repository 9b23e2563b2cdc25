package app.roulette.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SettingRouletteDaoImpl(
    private val __db: RoomDatabase,
) : SettingRouletteDao {
    private val __settingInsertAdapterOfSettingRouletteEntity = SettingRouletteEntityInsertAdapter()


    override suspend fun insertSetting(entity: SettingRouletteEntity): Long = performSuspending(__db, false, true) { _connection ->
        __settingInsertAdapterOfSettingRouletteEntity.insertAndReturnId(_connection, entity)
    }

    override suspend fun getSettingById(id: Long): SettingRouletteEntity? {
        val _sql: String = "SELECT * from SettingRouletteEntity where id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRaffleSpeedIdx: Int = getColumnIndexOrThrow(_stmt, "raffleSpeedIdx")
                val _columnIndexOfBgMusicIdx: Int = getColumnIndexOrThrow(_stmt, "bgMusicIdx")
                val _columnIndexOfDecisionSoundIdx: Int = getColumnIndexOrThrow(_stmt, "decisionSoundIdx")
                val _columnIndexOfSpecialEffectsIdx: Int = getColumnIndexOrThrow(_stmt, "specialEffectsIdx")
                val _columnIndexOfSEFrequencyIdx: Int = getColumnIndexOrThrow(_stmt, "SEFrequencyIdx")
                val _columnIndexOfRemoveOnceChosen: Int = getColumnIndexOrThrow(_stmt, "removeOnceChosen")
                val _columnIndexOfTapToStop: Int = getColumnIndexOrThrow(_stmt, "tapToStop")
                val _result: SettingRouletteEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpRaffleSpeedIdx: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfRaffleSpeedIdx)
                    _tmpRaffleSpeedIdx = _tmp.toInt()
                    val _tmpBgMusicIdx: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfBgMusicIdx)
                    _tmpBgMusicIdx = _tmp_1.toInt()
                    val _tmpDecisionSoundIdx: Int
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfDecisionSoundIdx)
                    _tmpDecisionSoundIdx = _tmp_2.toInt()
                    val _tmpSpecialEffectsIdx: Int
                    val _tmp_3: Long
                    _tmp_3 = _stmt.getLong(_columnIndexOfSpecialEffectsIdx)
                    _tmpSpecialEffectsIdx = _tmp_3.toInt()
                    val _tmpSeFrequencyIdx: Int
                    val _tmp_4: Long
                    _tmp_4 = _stmt.getLong(_columnIndexOfSEFrequencyIdx)
                    _tmpSeFrequencyIdx = _tmp_4.toInt()
                    val _tmpRemoveOnceChosen: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfRemoveOnceChosen).toInt()
                    _tmpRemoveOnceChosen = _tmp_5 != 0
                    val _tmpTapToStop: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfTapToStop).toInt()
                    _tmpTapToStop = _tmp_6 != 0
                    _result = SettingRouletteEntity(_tmpId,_tmpRaffleSpeedIdx,_tmpBgMusicIdx,_tmpDecisionSoundIdx,_tmpSpecialEffectsIdx,_tmpSeFrequencyIdx,_tmpRemoveOnceChosen,_tmpTapToStop,)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteSetting(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM SettingRouletteEntity where id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        }
    }

    override suspend fun updateSetting(
        id: Long,
        bgMusicIdx: Int,
        decisionSoundIdx: Int,
        raffleSpeedIdx: Int,
        specialEffectsIdx: Int,
        seFrequencyIdx: Int,
        removeOnceChosen: Boolean,
        tapToStop: Boolean,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "Update SettingRouletteEntity set bgMusicIdx = ?, decisionSoundIdx = ?, raffleSpeedIdx = ?, specialEffectsIdx = ?, SEFrequencyIdx = ?, removeOnceChosen = ?, tapToStop =? where id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, bgMusicIdx.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, decisionSoundIdx.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, raffleSpeedIdx.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, specialEffectsIdx.toLong())
            _argIndex = 5
            _stmt.bindLong(_argIndex, seFrequencyIdx.toLong())
            _argIndex = 6
            val _tmp: Int = if (removeOnceChosen) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 7
            val _tmp_1: Int = if (tapToStop) 1 else 0
            _stmt.bindLong(_argIndex, _tmp_1.toLong())
            _argIndex = 8
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        }
    }

    override suspend fun copySetting(sourceId: Long, newId: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "insert into SettingRouletteEntity select ?, raffleSpeedIdx, bgMusicIdx, decisionSoundIdx, specialEffectsIdx, SEFrequencyIdx, removeOnceChosen, tapToStop from SettingRouletteEntity where id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, newId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, sourceId)
            _stmt.step()
        }
    }

    private inner class SettingRouletteEntityInsertAdapter : EntityInsertAdapter<SettingRouletteEntity>() {
        override fun createQuery(): String = "INSERT OR ABORT INTO `SettingRouletteEntity` (`id`,`raffleSpeedIdx`,`bgMusicIdx`,`decisionSoundIdx`,`specialEffectsIdx`,`SEFrequencyIdx`,`removeOnceChosen`,`tapToStop`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SettingRouletteEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.raffleSpeedIdx.toLong())
            statement.bindLong(3, entity.bgMusicIdx.toLong())
            statement.bindLong(4, entity.decisionSoundIdx.toLong())
            statement.bindLong(5, entity.specialEffectsIdx.toLong())
            statement.bindLong(6, entity.SEFrequencyIdx.toLong())
            val _tmp: Int = if (entity.removeOnceChosen) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            val _tmp_1: Int = if (entity.tapToStop) 1 else 0
            statement.bindLong(8, _tmp_1.toLong())
        }
    }
}
