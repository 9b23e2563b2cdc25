/*
 * Deletes the single item row with the given primary key on the supplied connection. If no row has
 * that id, nothing is deleted and no error is raised.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class DeleteItemByIdTransaction(private val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql = "DELETE FROM ItemRouletteEntity WHERE id = ?"
        val statement = connection.prepare(_sql)
        try {
            statement.bindLong(1, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
