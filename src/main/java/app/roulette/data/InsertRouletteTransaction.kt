/*
 * Inserts a roulette through the DAO's rouletteInsertAdapter on the supplied connection and
 * returns the row id that the adapter reports for the new row.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class InsertRouletteTransaction(
    private val dao: RouletteDaoImpl,
    private val roulette: RouletteEntity
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        val _result = dao.rouletteInsertAdapter.insertAndReturnId(connection, roulette)
        return _result
    }
}
