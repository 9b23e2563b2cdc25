/*
 * Reads every roulette row, ordered by indexRoulette ascending, into a new list of RouletteEntity.
 * An empty table gives an empty list.
 */
package app.roulette.data

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class GetAllRoulettesQuery : (SQLiteConnection) -> List<RouletteEntity> {
    override fun invoke(connection: SQLiteConnection): List<RouletteEntity> {
        val _sql = "SELECT * FROM RouletteEntity ORDER BY indexRoulette ASC"
        val statement = connection.prepare(_sql)
        try {
            // Column positions are looked up by name once, before stepping, so the column order of
            // SELECT * does not matter.
            val _columnIndexOfTitle = getColumnIndex(statement, "title")
            val _columnIndexOfIndexRoulette = getColumnIndex(statement, "indexRoulette")
            val _columnIndexOfId = getColumnIndex(statement, "id")
            val _result = mutableListOf<RouletteEntity>()
            while (statement.step()) {
                val _item: RouletteEntity
                val _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpIndexRoulette = statement.getLong(_columnIndexOfIndexRoulette)
                // The constructor takes only title and indexRoulette, so id is copied in from the
                // row after construction.
                _item = RouletteEntity(_tmpTitle, _tmpIndexRoulette).apply {
                    id = statement.getLong(_columnIndexOfId)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even if a read throws part way through the
            // rows.
            statement.close()
        }
    }
}
