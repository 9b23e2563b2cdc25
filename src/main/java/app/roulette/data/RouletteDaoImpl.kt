package app.roulette.data

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class RouletteDaoImpl(
    private val __db: RoomDatabase,
) : RouletteDao {
    private val __itemUpdateAdapterOfItemRouletteEntity = ItemRouletteEntityUpdateAdapter()

    private val __itemInsertAdapterOfItemRouletteEntity = ItemRouletteEntityInsertAdapter()

    private val __rouletteUpdateAdapterOfRouletteEntity = RouletteEntityUpdateAdapter()

    private val __rouletteInsertAdapterOfRouletteEntity = RouletteEntityInsertAdapter()


    override fun updateItem(item: ItemRouletteEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __itemUpdateAdapterOfItemRouletteEntity.handle(_connection, item)
    }

    override fun insertItem(item: ItemRouletteEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __itemInsertAdapterOfItemRouletteEntity.insert(_connection, item)
    }

    override fun deleteItemById(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "delete from ItemRouletteEntity where id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        }
    }

    override fun deleteItemsByRouletteId(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "delete from ItemRouletteEntity where idRoulette = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        }
    }

    override fun getAllRouletteFlow(): LiveData<List<RouletteEntity>> {
        val _sql: String = "SELECT * FROM RouletteEntity Order by id ASC"
        return __db.invalidationTracker.createLiveData(arrayOf("RouletteEntity"), false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIndexRoulette: Int = getColumnIndexOrThrow(_stmt, "indexRoulette")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<RouletteEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RouletteEntity
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIndexRoulette: Long
                    _tmpIndexRoulette = _stmt.getLong(_columnIndexOfIndexRoulette)
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    _item = RouletteEntity(_tmpTitle,_tmpIndexRoulette)
                    _item.id = _tmpId
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getRouletteById(id: Long): RouletteEntity? {
        val _sql: String = "SELECT * FROM RouletteEntity WHERE id = ? Limit 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIndexRoulette: Int = getColumnIndexOrThrow(_stmt, "indexRoulette")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: RouletteEntity?
                if (_stmt.step()) {
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIndexRoulette: Long
                    _tmpIndexRoulette = _stmt.getLong(_columnIndexOfIndexRoulette)
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    _result = RouletteEntity(_tmpTitle,_tmpIndexRoulette)
                    _result.id = _tmpId
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getItemsByRouletteId(id: Long): List<ItemRouletteEntity> {
        val _sql: String = "SELECT * FROM ItemRouletteEntity WHERE idRoulette = ? ORDER BY indexItem ASC"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfIdRoulette: Int = getColumnIndexOrThrow(_stmt, "idRoulette")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfIndexItem: Int = getColumnIndexOrThrow(_stmt, "indexItem")
                val _columnIndexOfIsNewItem: Int = getColumnIndexOrThrow(_stmt, "isNewItem")
                val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<ItemRouletteEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ItemRouletteEntity
                    val _tmpIdRoulette: Long
                    _tmpIdRoulette = _stmt.getLong(_columnIndexOfIdRoulette)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpColor: Long
                    _tmpColor = _stmt.getLong(_columnIndexOfColor)
                    val _tmpIndexItem: Long
                    _tmpIndexItem = _stmt.getLong(_columnIndexOfIndexItem)
                    val _tmpIsNewItem: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsNewItem).toInt()
                    _tmpIsNewItem = _tmp != 0
                    val _tmpRate: Long
                    _tmpRate = _stmt.getLong(_columnIndexOfRate)
                    val _tmpId_1: Long
                    _tmpId_1 = _stmt.getLong(_columnIndexOfId)
                    _item = ItemRouletteEntity(_tmpIdRoulette,_tmpName,_tmpColor,_tmpIndexItem,_tmpIsNewItem,_tmpRate,_tmpId_1)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun updateRoulette(rouletteEntity: RouletteEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __rouletteUpdateAdapterOfRouletteEntity.handle(_connection, rouletteEntity)
    }

    override suspend fun insertRoulette(rouletteEntity: RouletteEntity): Long = performSuspending(__db, false, true) { _connection ->
        __rouletteInsertAdapterOfRouletteEntity.insertAndReturnId(_connection, rouletteEntity)
    }

    override fun deleteRouletteById(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM RouletteEntity WHERE id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        }
    }

    private inner class RouletteEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<RouletteEntity>() {
        override fun createQuery(): String = "UPDATE OR ABORT `RouletteEntity` SET `title` = ?,`indexRoulette` = ?,`id` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: RouletteEntity) {
            statement.bindText(1, entity.title)
            statement.bindLong(2, entity.indexRoulette)
            statement.bindLong(3, entity.id)
            statement.bindLong(4, entity.id)
        }
    }

    private inner class RouletteEntityInsertAdapter : EntityInsertAdapter<RouletteEntity>() {
        override fun createQuery(): String = "INSERT OR ABORT INTO `RouletteEntity` (`title`,`indexRoulette`,`id`) VALUES (?,?,nullif(?, 0))"

        override fun bind(statement: SQLiteStatement, entity: RouletteEntity) {
            statement.bindText(1, entity.title)
            statement.bindLong(2, entity.indexRoulette)
            statement.bindLong(3, entity.id)
        }
    }

    private inner class ItemRouletteEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<ItemRouletteEntity>() {
        override fun createQuery(): String = "UPDATE OR ABORT `ItemRouletteEntity` SET `idRoulette` = ?,`name` = ?,`color` = ?,`indexItem` = ?,`isNewItem` = ?,`rate` = ?,`id` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ItemRouletteEntity) {
            statement.bindLong(1, entity.idRoulette)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpName)
            }
            statement.bindLong(3, entity.color)
            statement.bindLong(4, entity.indexItem)
            val _tmp: Int = if (entity.isNewItem) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.rate)
            statement.bindLong(7, entity.id)
            statement.bindLong(8, entity.id)
        }
    }

    private inner class ItemRouletteEntityInsertAdapter : EntityInsertAdapter<ItemRouletteEntity>() {
        override fun createQuery(): String = "INSERT OR ABORT INTO `ItemRouletteEntity` (`idRoulette`,`name`,`color`,`indexItem`,`isNewItem`,`rate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SQLiteStatement, entity: ItemRouletteEntity) {
            statement.bindLong(1, entity.idRoulette)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpName)
            }
            statement.bindLong(3, entity.color)
            statement.bindLong(4, entity.indexItem)
            val _tmp: Int = if (entity.isNewItem) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.rate)
            statement.bindLong(7, entity.id)
        }
    }
}
