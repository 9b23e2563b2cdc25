/*
 * Deletes every item row whose idRoulette matches, in one statement. The schema declares no
 * foreign keys, so these rows stay in place when only their roulette is deleted.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class DeleteItemsByRouletteIdTransaction(private val idRoulette: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql = "DELETE FROM ItemRouletteEntity WHERE idRoulette = ?"
        val statement = connection.prepare(_sql)
        try {
            statement.bindLong(1, idRoulette)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
