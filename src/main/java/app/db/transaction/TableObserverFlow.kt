/*
 * Passes the database, container and table names to the base class; each l call runs the stored
 * query through execute with the inherited l and flags true and false, cast to T.
 */
package app.db.transaction

import androidx.room.RoomDatabase
import androidx.room.h_2
import app.db.util.execute
import app.roulette.data.GetAllRoulettesQuery

class TableObserverFlow<T : Any?>(
    database: RoomDatabase,
    container: TableObserverContainer,
    tableNames: Array<String>,
    callable: GetAllRoulettesQuery
) : h_2<T>(database, container, tableNames) {
    val callable: GetAllRoulettesQuery = callable
    override suspend fun l(): T? {
        return execute(l, true, false, callable) as T?
    }
}
