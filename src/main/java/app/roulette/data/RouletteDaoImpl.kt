package app.roulette.data

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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

    internal val itemInsertAdapter: EntityInsertAdapter<ItemRouletteEntity> = ItemRouletteEntityInsertAdapter()

    internal val rouletteUpdateAdapter: EntityDeleteOrUpdateAdapter<RouletteEntity> = RouletteEntityUpdateAdapter()

    internal val rouletteInsertAdapter: EntityInsertAdapter<RouletteEntity> = RouletteEntityInsertAdapter()

    override fun updateItem(item: ItemRouletteEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __itemUpdateAdapterOfItemRouletteEntity.handle(_connection, item)
    }

    override fun insertItem(item: ItemRouletteEntity): Unit = performBlocking(__db, false, true, InsertItemTransaction(this, item))

    override fun deleteItemById(id: Long): Unit = performBlocking(__db, false, true, DeleteItemByIdTransaction(id))

    override fun deleteItemsByRouletteId(id: Long): Unit = performBlocking(__db, false, true, DeleteItemsByRouletteIdTransaction(id))

    override fun getAllRouletteFlow(): LiveData<List<RouletteEntity>> =
        __db.invalidationTracker.createLiveData(arrayOf("RouletteEntity"), false, GetAllRoulettesQuery())

    override fun getAllRoulettes(): List<RouletteEntity> = performBlocking(__db, true, false, GetAllRoulettesQuery())

    override fun getRouletteById(id: Long): RouletteEntity? = performBlocking(__db, true, false, GetRouletteByIdQuery(id))

    override fun getItemsByRouletteId(id: Long): List<ItemRouletteEntity> =
        performBlocking(__db, true, false, GetItemsByRouletteIdQuery(id))

    override fun updateRoulette(rouletteEntity: RouletteEntity): Unit = performBlocking(__db, false, true, UpdateRouletteTransaction(this, rouletteEntity))

    override suspend fun insertRoulette(rouletteEntity: RouletteEntity): Long = performSuspending(__db, false, true, InsertRouletteTransaction(this, rouletteEntity))

    override fun deleteRouletteById(id: Long): Unit = performBlocking(__db, false, true, DeleteRouletteByIdTransaction(id))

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
            statement.bindLong(3, entity.color.toLong())
            statement.bindLong(4, entity.indexItem.toLong())
            val _tmp: Int = if (entity.isNewItem) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.rate.toLong())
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
            statement.bindLong(3, entity.color.toLong())
            statement.bindLong(4, entity.indexItem.toLong())
            val _tmp: Int = if (entity.isNewItem) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.rate.toLong())
            statement.bindLong(7, entity.id)
        }
    }
}
