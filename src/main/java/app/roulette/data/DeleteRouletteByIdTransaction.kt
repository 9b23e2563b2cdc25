/*
 * Deletes the roulette row with the given primary key. Its items stay in ItemRouletteEntity unless
 * DeleteItemsByRouletteIdTransaction is also run for the same id.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class DeleteRouletteByIdTransaction(private val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql = "DELETE FROM RouletteEntity WHERE id = ?"
        val statement = connection.prepare(_sql)
        try {
            statement.bindLong(1, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
