package app.roulette.data

import com.fenbevik.roulette.db.AppDatabase_Impl
import app.db.transaction.OpenHelperDelegate
import dbutil.DbUtil
import dbutil.TableInfo
import sqlite.SQLiteConnection
import sqlite.SqlExecutor

/**
 * identityHash must match the hash written into room_master_table by createAllTables; a mismatch
 * between them makes the stored schema look like a different one.
 */
class RouletteDatabaseCallback(
    val database: AppDatabase_Impl
) : OpenHelperDelegate(
    version = 1,
    identityHash = "5cf89b54e1ce1d14bcb7a5743c8273b7",
    legacyIdentityHash = "33d4b4fc7dd6b83a4c3db465a43fb061"
) {

    /**
     * Every statement uses IF NOT EXISTS, so running this on a file that already has the tables
     * leaves existing rows alone.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        SqlExecutor.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS `ItemRouletteEntity` (`idRoulette` INTEGER NOT NULL, " +
                "`name` TEXT, " +
                "`color` INTEGER NOT NULL, " +
                "`indexItem` INTEGER NOT NULL, " +
                "`isNewItem` INTEGER NOT NULL, " +
                "`rate` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        SqlExecutor.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS `RouletteEntity` (`title` TEXT NOT NULL, " +
                "`indexRoulette` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        // id here has no AUTOINCREMENT, unlike the other two tables, so callers supply it
        // themselves.
        SqlExecutor.execSQL(
            connection,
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
        SqlExecutor.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The fixed id with INSERT OR REPLACE keeps a single row that is overwritten on each run
        // instead of growing.
        SqlExecutor.execSQL(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5cf89b54e1ce1d14bcb7a5743c8273b7')"
        )
    }

    /**
     * Only the three entity tables are dropped; room_master_table and its hash row remain.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `ItemRouletteEntity`")
        SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `RouletteEntity`")
        SqlExecutor.execSQL(connection, "DROP TABLE IF EXISTS `SettingRouletteEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.onConnectionOpened(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        DbUtil.afterMigration(connection)
    }

    /**
     * Each table's expected shape is compared with what is read from the file, in this order. The
     * first mismatch returns false with both descriptions, and later tables are not checked.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsItemRouletteEntity = mutableMapOf<String, TableInfo.Column>()
        columnsItemRouletteEntity["idRoulette"] = TableInfo.Column(
            0, 1, "idRoulette", "INTEGER", null, true
        )
        // name is the only column expected to allow NULL, matching its plain TEXT declaration.
        columnsItemRouletteEntity["name"] = TableInfo.Column(0, 1, "name", "TEXT", null, false)
        columnsItemRouletteEntity["color"] = TableInfo.Column(
            0, 1, "color", "INTEGER", null, true
        )
        columnsItemRouletteEntity["indexItem"] = TableInfo.Column(
            0, 1, "indexItem", "INTEGER", null, true
        )
        columnsItemRouletteEntity["isNewItem"] = TableInfo.Column(
            0, 1, "isNewItem", "INTEGER", null, true
        )
        columnsItemRouletteEntity["rate"] = TableInfo.Column(
            0, 1, "rate", "INTEGER", null, true
        )
        // id is the only column whose first argument is 1, and it is the table's sole primary key.
        columnsItemRouletteEntity["id"] = TableInfo.Column(
            1, 1, "id", "INTEGER", null, true
        )
        // The schema declares no foreign keys or indices, so these stay empty; anything found in
        // the file would break equality.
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
            TableInfo.Reader.read(connection, "ItemRouletteEntity")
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
            0, 1, "title", "TEXT", null, true
        )
        columnsRouletteEntity["indexRoulette"] = TableInfo.Column(
            0, 1, "indexRoulette", "INTEGER", null, true
        )
        columnsRouletteEntity["id"] = TableInfo.Column(
            1, 1, "id", "INTEGER", null, true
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
            TableInfo.Reader.read(connection, "RouletteEntity")
        if (!_infoRouletteEntity.equals(existingRouletteEntity)) {
            return ValidationResult(
                false,
                "RouletteEntity(com.fenbevik.roulette.db.RouletteEntity).\n" +
                    " Expected:\n" + _infoRouletteEntity + "\n" +
                    " Found:\n" + existingRouletteEntity
            )
        }
        val columnsSettingRouletteEntity = mutableMapOf<String, TableInfo.Column>()
        columnsSettingRouletteEntity["id"] = TableInfo.Column(
            1, 1, "id", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["raffleSpeedIdx"] = TableInfo.Column(
            0, 1, "raffleSpeedIdx", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["bgMusicIdx"] = TableInfo.Column(
            0, 1, "bgMusicIdx", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["decisionSoundIdx"] = TableInfo.Column(
            0, 1, "decisionSoundIdx", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["specialEffectsIdx"] = TableInfo.Column(
            0, 1, "specialEffectsIdx", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["SEFrequencyIdx"] = TableInfo.Column(
            0, 1, "SEFrequencyIdx", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["removeOnceChosen"] = TableInfo.Column(
            0, 1, "removeOnceChosen", "INTEGER", null, true
        )
        columnsSettingRouletteEntity["tapToStop"] = TableInfo.Column(
            0, 1, "tapToStop", "INTEGER", null, true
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
            TableInfo.Reader.read(connection, "SettingRouletteEntity")
        if (!_infoSettingRouletteEntity.equals(existingSettingRouletteEntity)) {
            return ValidationResult(
                false,
                "SettingRouletteEntity(com.fenbevik.roulette.db.SettingRouletteEntity).\n" +
                    " Expected:\n" + _infoSettingRouletteEntity + "\n" +
                    " Found:\n" + existingSettingRouletteEntity
            )
        }
        // Reached only when all three tables matched.
        return ValidationResult(true, null)
    }
}
