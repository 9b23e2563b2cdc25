/*
 * Looks up one roulette by primary key and returns it as a RouletteEntity, or null when no row has
 * that id. Because id is the primary key, at most one row can match, so the statement is stepped
 * only once.
 */
package app.roulette.data

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class GetRouletteByIdQuery(private val id: Long) : (SQLiteConnection) -> RouletteEntity? {
    override fun invoke(connection: SQLiteConnection): RouletteEntity? {
        val _sql = "SELECT * FROM RouletteEntity WHERE id = ?"
        val statement = connection.prepare(_sql)
        try {
            statement.bindLong(1, id)
            val _columnIndexOfTitle = getColumnIndex(statement, "title")
            val _columnIndexOfIndexRoulette = getColumnIndex(statement, "indexRoulette")
            val _columnIndexOfId = getColumnIndex(statement, "id")
            return if (statement.step()) {
                val _result: RouletteEntity
                // title is declared NOT NULL, so it is read with getText without a NULL check.
                val _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpIndexRoulette = statement.getLong(_columnIndexOfIndexRoulette)
                _result = RouletteEntity(_tmpTitle, _tmpIndexRoulette).apply {
                    id = statement.getLong(_columnIndexOfId)
                }
                _result
            } else {
                null
            }
        } finally {
            // The statement is released in finally on both the found and the not-found paths.
            statement.close()
        }
    }
}
