/*
 * Declares the hooks a database delegate implements: creating and dropping all tables, create and
 * open callbacks, steps before and after migration, and schema validation returning a
 * ValidationResult with a flag and an optional message. version, identityHash and legacyHash are
 * fixed at construction and exposed as plain Java fields.
 */
package app.db.transaction

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class OpenHelperDelegate(
    @JvmField val version: Int,
    @JvmField val identityHash: String,
    @JvmField val legacyHash: String
) : OpenHelperCallback {
    abstract fun createAllTables(db: SupportSQLiteDatabase)

    abstract fun dropAllTables(db: SupportSQLiteDatabase)

    abstract fun onCreate(db: SupportSQLiteDatabase)

    abstract fun onOpen(db: SupportSQLiteDatabase)

    abstract fun onPreMigrate(db: SupportSQLiteDatabase)

    abstract fun onPostMigrate(db: SupportSQLiteDatabase)

    abstract fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult

    /**
     * Result object for [onValidateSchema] method that holds validation result and
     * optional error message.
     */
    class ValidationResult(
        @JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?
    )
}
