/*
 * Writes the given roulette back through the DAO's rouletteUpdateAdapter on the supplied
 * connection. Any value that the adapter returns is discarded.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class UpdateRouletteTransaction(
    private val dao: RouletteDaoImpl,
    private val roulette: RouletteEntity
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.rouletteUpdateAdapter.handle(connection, roulette)
    }
}
