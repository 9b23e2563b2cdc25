package app.roulette.data

import sqlite.SQLiteConnection

class InsertItemTransaction(
    private val database: RouletteDaoImpl,
    private val item: ItemRouletteEntity
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmtAdapter = database.itemInsertAdapter
        val _sql =
            "INSERT OR ABORT INTO `ItemRouletteEntity` (`idRoulette`,`name`,`color`,`indexItem`,`isNewItem`,`rate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
        connection.prepare(_sql).use { statement ->
            _stmtAdapter.bind(statement, item)
            statement.step()
        }
    }
}
