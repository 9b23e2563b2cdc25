/*
 * Inserts one item through the DAO's itemInsertAdapter on the supplied connection. The new row id
 * is not returned to the caller.
 */
package app.roulette.data

import androidx.sqlite.SQLiteConnection

class InsertItemTransaction(
    private val database: RouletteDaoImpl,
    private val item: ItemRouletteEntity
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmtAdapter = database.itemInsertAdapter
        _stmtAdapter.insert(connection, item)
    }
}
