/*
 * Gives Room the schema for version 1 of the database. It creates and drops the
 * ItemRouletteEntity, RouletteEntity and SettingRouletteEntity tables and records the identity
 * hash in room_master_table. It also checks an existing database against the expected column
 * layout. Room calls these hooks with an open connection: createAllTables runs for a new database,
 * and onValidateSchema compares the tables one at a time and stops at the first mismatch. onOpen
 * passes each opened connection to the AppDatabase_Impl given to the constructor.
 */
package app.roulette.data

import com.fenbevik.roulette.db.AppDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * createAllTables writes the same string that is passed here as identityHash, so the two must be
 * changed together whenever the schema changes.
 */
class RouletteDatabaseCallback(
    val database: AppDatabase_Impl
) : RoomOpenDelegate(
    version = 1,
    identityHash = "5cf89b54e1ce1d14bcb7a5743c8273b7",
    legacyIdentityHash = "33d4b4fc7dd6b83a4c3db465a43fb061"
) {

    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes each CREATE harmless when the table already exists. AUTOINCREMENT on
        // id in ItemRouletteEntity and RouletteEntity stops SQLite from reusing the id of a
        // deleted row. Every other column except name is NOT NULL.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ItemRouletteEntity` (`idRoulette` INTEGER NOT NULL, " +
                "`name` TEXT, " +
                "`color` INTEGER NOT NULL, " +
                "`indexItem` INTEGER NOT NULL, " +
                "`isNewItem` INTEGER NOT NULL, " +
                "`rate` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `RouletteEntity` (`title` TEXT NOT NULL, " +
                "`indexRoulette` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        // Unlike the other two tables, SettingRouletteEntity uses a plain INTEGER primary key
        // without AUTOINCREMENT.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `SettingRouletteEntity` (`id` INTEGER NOT NULL, " +
                "`raffleSpeedIdx` INTEGER NOT NULL, " +
                "`bgMusicIdx` INTEGER NOT NULL, " +
                "`decisionSoundIdx` INTEGER NOT NULL, " +
                "`specialEffectsIdx` INTEGER NOT NULL, " +
                "`SEFrequencyIdx` INTEGER NOT NULL, " +
                "`removeOnceChosen` INTEGER NOT NULL, " +
                "`tapToStop` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table and
        // overwrites any hash stored earlier.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5cf89b54e1ce1d14bcb7a5743c8273b7')"
        )
    }

    /**
     * Drops only the three entity tables; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ItemRouletteEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RouletteEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SettingRouletteEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Passes each newly opened connection on to the database object.
        database.onConnectionOpened(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    /**
     * Removes full-text-search sync triggers using Room's helper after a migration. None of the
     * tables created above is an FTS table.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Builds the expected TableInfo for each table, reads the actual layout with TableInfo.read,
     * and compares the two with equals. Each TableInfo.Column here gives the column name, SQL
     * type, not-null flag and primary key position, where 0 means the column is not part of the
     * key. The first table that differs returns a failed result whose message shows both the
     * expected and the found layouts. The result is valid only if all three tables match.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsItemRouletteEntity = mutableMapOf<String, TableInfo.Column>()
        columnsItemRouletteEntity["idRoulette"] = TableInfo.Column(
            "idRoulette", "INTEGER", true, 0, null, 1
        )
        // name is the only column built with notNull false, which matches the nullable TEXT column
        // in createAllTables.
        columnsItemRouletteEntity["name"] = TableInfo.Column("name", "TEXT", false, 0, null, 1)
        columnsItemRouletteEntity["color"] = TableInfo.Column(
            "color", "INTEGER", true, 0, null, 1
        )
        columnsItemRouletteEntity["indexItem"] = TableInfo.Column(
            "indexItem", "INTEGER", true, 0, null, 1
        )
        columnsItemRouletteEntity["isNewItem"] = TableInfo.Column(
            "isNewItem", "INTEGER", true, 0, null, 1
        )
        columnsItemRouletteEntity["rate"] = TableInfo.Column(
            "rate", "INTEGER", true, 0, null, 1
        )
        // id is the only column whose primary key position is 1, and it is the table's sole primary key.
        columnsItemRouletteEntity["id"] = TableInfo.Column(
            "id", "INTEGER", true, 1, null, 1
        )
        // The expected layout declares no foreign keys and no indices for this table.
        val foreignKeysItemRouletteEntity = mutableSetOf<TableInfo.ForeignKey>()
        val indicesItemRouletteEntity = mutableSetOf<TableInfo.Index>()
        val _infoItemRouletteEntity =
            TableInfo(
                "ItemRouletteEntity",
                columnsItemRouletteEntity,
                foreignKeysItemRouletteEntity,
                indicesItemRouletteEntity
            )
        val existingItemRouletteEntity =
            TableInfo.read(connection, "ItemRouletteEntity")
        // Worked case: if the database's name column were NOT NULL, its read Column would have
        // notNull true. equals would then fail here, and RouletteEntity and SettingRouletteEntity
        // would not be checked at all.
        if (!_infoItemRouletteEntity.equals(existingItemRouletteEntity)) {
            return ValidationResult(
                false,
                "ItemRouletteEntity(com.fenbevik.roulette.db.ItemRouletteEntity).\n" +
                    " Expected:\n" + _infoItemRouletteEntity + "\n" +
                    " Found:\n" + existingItemRouletteEntity
            )
        }
        val columnsRouletteEntity = mutableMapOf<String, TableInfo.Column>()
        columnsRouletteEntity["title"] = TableInfo.Column(
            "title", "TEXT", true, 0, null, 1
        )
        columnsRouletteEntity["indexRoulette"] = TableInfo.Column(
            "indexRoulette", "INTEGER", true, 0, null, 1
        )
        columnsRouletteEntity["id"] = TableInfo.Column(
            "id", "INTEGER", true, 1, null, 1
        )
        val foreignKeysRouletteEntity = mutableSetOf<TableInfo.ForeignKey>()
        val indicesRouletteEntity = mutableSetOf<TableInfo.Index>()
        val _infoRouletteEntity =
            TableInfo(
                "RouletteEntity",
                columnsRouletteEntity,
                foreignKeysRouletteEntity,
                indicesRouletteEntity
            )
        val existingRouletteEntity =
            TableInfo.read(connection, "RouletteEntity")
        if (!_infoRouletteEntity.equals(existingRouletteEntity)) {
            return ValidationResult(
                false,
                "RouletteEntity(com.fenbevik.roulette.db.RouletteEntity).\n" +
                    " Expected:\n" + _infoRouletteEntity + "\n" +
                    " Found:\n" + existingRouletteEntity
            )
        }
        val columnsSettingRouletteEntity = mutableMapOf<String, TableInfo.Column>()
        // Here too id is the primary key at position 1 and has no default value, matching the
        // PRIMARY KEY(`id`) clause in createAllTables.
        columnsSettingRouletteEntity["id"] = TableInfo.Column(
            "id", "INTEGER", true, 1, null, 1
        )
        columnsSettingRouletteEntity["raffleSpeedIdx"] = TableInfo.Column(
            "raffleSpeedIdx", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["bgMusicIdx"] = TableInfo.Column(
            "bgMusicIdx", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["decisionSoundIdx"] = TableInfo.Column(
            "decisionSoundIdx", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["specialEffectsIdx"] = TableInfo.Column(
            "specialEffectsIdx", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["SEFrequencyIdx"] = TableInfo.Column(
            "SEFrequencyIdx", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["removeOnceChosen"] = TableInfo.Column(
            "removeOnceChosen", "INTEGER", true, 0, null, 1
        )
        columnsSettingRouletteEntity["tapToStop"] = TableInfo.Column(
            "tapToStop", "INTEGER", true, 0, null, 1
        )
        val foreignKeysSettingRouletteEntity = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSettingRouletteEntity = mutableSetOf<TableInfo.Index>()
        val _infoSettingRouletteEntity =
            TableInfo(
                "SettingRouletteEntity",
                columnsSettingRouletteEntity,
                foreignKeysSettingRouletteEntity,
                indicesSettingRouletteEntity
            )
        val existingSettingRouletteEntity =
            TableInfo.read(connection, "SettingRouletteEntity")
        if (!_infoSettingRouletteEntity.equals(existingSettingRouletteEntity)) {
            return ValidationResult(
                false,
                "SettingRouletteEntity(com.fenbevik.roulette.db.SettingRouletteEntity).\n" +
                    " Expected:\n" + _infoSettingRouletteEntity + "\n" +
                    " Found:\n" + existingSettingRouletteEntity
            )
        }
        // This line is reached only when all three tables matched; the null message means there is
        // no error text.
        return ValidationResult(true, null)
    }
}
