/*
 * Reads all items of one roulette, ordered by indexItem ascending, and maps each row to an
 * ItemRouletteEntity. Integer columns come back as Long and are narrowed to Int wherever the
 * entity holds an Int. The isNewItem integer becomes a Boolean. The statement is closed in finally
 * whether reading succeeds or throws.
 */
package app.roulette.data

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class GetItemsByRouletteIdQuery(private val idRoulette: Long) : (SQLiteConnection) -> List<ItemRouletteEntity> {
    override fun invoke(connection: SQLiteConnection): List<ItemRouletteEntity> {
        val _sql =
            "SELECT * FROM ItemRouletteEntity WHERE idRoulette = ? ORDER BY indexItem ASC"
        val statement = connection.prepare(_sql)
        try {
            // Binds idRoulette to the only placeholder, which is at index 1. An id with no items
            // yields an empty list.
            statement.bindLong(1, idRoulette)
            val _columnIndexOfIdRoulette = getColumnIndex(statement, "idRoulette")
            val _columnIndexOfName = getColumnIndex(statement, "name")
            val _columnIndexOfColor = getColumnIndex(statement, "color")
            val _columnIndexOfIndexItem = getColumnIndex(statement, "indexItem")
            val _columnIndexOfIsNewItem = getColumnIndex(statement, "isNewItem")
            val _columnIndexOfRate = getColumnIndex(statement, "rate")
            val _columnIndexOfId = getColumnIndex(statement, "id")
            val _result = mutableListOf<ItemRouletteEntity>()
            while (statement.step()) {
                val _item: ItemRouletteEntity
                val _tmpIdRoulette = statement.getLong(_columnIndexOfIdRoulette)
                val _tmpName: String?
                if (statement.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = statement.getText(_columnIndexOfName)
                }
                val _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
                val _tmpIndexItem = statement.getLong(_columnIndexOfIndexItem).toInt()
                val _tmpIsNewItem = statement.getLong(_columnIndexOfIsNewItem).toInt()
                // Any non-zero stored value counts as true: 1 gives true and 0 gives false.
                val _tmpIsNewItem_1 = _tmpIsNewItem != 0
                val _tmpRate = statement.getLong(_columnIndexOfRate).toInt()
                _item = ItemRouletteEntity(
                    _tmpIdRoulette,
                    _tmpName,
                    _tmpColor,
                    _tmpIndexItem,
                    _tmpIsNewItem_1,
                    _tmpRate
                ).apply {
                    // id is not a constructor parameter, so it is filled in from the row after the
                    // entity is built.
                    id = statement.getLong(_columnIndexOfId)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }
}
