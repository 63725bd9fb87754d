/*
 * Builds and checks the schema of a database with one table. createAllTables creates the template
 * table and a master table holding an identity hash. dropAllTables removes the template table.
 * onPreMigrate drops sync triggers before migration. onOpen wires the database's invalidation
 * tracking to the open connection. onValidateSchema compares the live table with the expected
 * columns and reports any difference.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionTemplateDatabase_Impl

/**
 * Creates, drops and validates the `fitnessSessionTemplate` table of the unsynced template database.
 */
class FitnessSessionTemplateDbCallback
internal constructor(
    private val database: UnsyncedFitnessSessionTemplateDatabase_Impl) : RoomOpenCallback(4, "ebc5692edb6da505df5acc36f2d3b2d1", "6f3b53fc5658d54a1f499acbd4ddb431") {
    override fun createAllTables(db: QueryParams) {
        // Eight TEXT columns: id, owner_id, privacy and segment_tree are NOT NULL, and id is the
        // sole primary key. Any change here must be mirrored in onValidateSchema, or validation
        // reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fitnessSessionTemplate` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, " +
                "`original_template_id` TEXT, " +
                "`last_touched` TEXT, " +
                "`owner_id` TEXT NOT NULL, " +
                "`privacy` TEXT NOT NULL, " +
                "`segment_tree` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))")
        // The stored hash literal is the same as the first hash string passed to the constructor.
        // INSERT OR REPLACE keeps a single row with id 42, however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebc5692edb6da505df5acc36f2d3b2d1')")
    }

    // Only the template table is dropped; room_master_table is left in place.
    override fun dropAllTables(db: QueryParams) {
        db.execSQL("DROP TABLE IF EXISTS `fitnessSessionTemplate`")
    }

    override fun onCreate(db: QueryParams) {}
    // Hands the opened db to the database object so it can set up invalidation tracking against
    // this connection.
    override fun onOpen(db: QueryParams) {
        database.internalInitInvalidationTracker(db)
    }

    override fun onPreMigrate(db: QueryParams) {
        dropSyncTriggers(db)
    }

    override fun onPostMigrate(db: QueryParams) {}
    override fun onValidateSchema(db: QueryParams): SchemaValidationResult {
        // LinkedHashMap keeps insertion order, so the "Expected" text in a failure message lists
        // columns in declaration order.
        val _columnsFitnessSessionTemplate: MutableMap<String, TableColumnInfo> = LinkedHashMap()
        // The not-null flags in these entries must agree with the NOT NULL clauses in
        // createAllTables: true for id, owner_id, privacy and segment_tree, false for the other
        // four.
        _columnsFitnessSessionTemplate["id"] = TableColumnInfo(1, "id", "TEXT", null, true, 1)
        _columnsFitnessSessionTemplate["created"] = TableColumnInfo(0, "created", "TEXT", null, false, 1)
        _columnsFitnessSessionTemplate["updated"] = TableColumnInfo(0, "updated", "TEXT", null, false, 1)
        _columnsFitnessSessionTemplate["original_template_id"] = TableColumnInfo(0, "original_template_id", "TEXT", null, false, 1)
        _columnsFitnessSessionTemplate["last_touched"] = TableColumnInfo(0, "last_touched", "TEXT", null, false, 1)
        _columnsFitnessSessionTemplate["owner_id"] = TableColumnInfo(0, "owner_id", "TEXT", null, true, 1)
        _columnsFitnessSessionTemplate["privacy"] = TableColumnInfo(0, "privacy", "TEXT", null, true, 1)
        _columnsFitnessSessionTemplate["segment_tree"] = TableColumnInfo(0, "segment_tree", "TEXT", null, true, 1)
        // Both sets are left empty, so the expected schema declares no foreign keys and no
        // indices.
        val _foreignKeysFitnessSessionTemplate: MutableSet<TableSchema.ForeignKey> = LinkedHashSet()
        val _indicesFitnessSessionTemplate: MutableSet<TableSchema.Index> = LinkedHashSet()
        val _infoFitnessSessionTemplate = TableSchema("fitnessSessionTemplate", _columnsFitnessSessionTemplate, _foreignKeysFitnessSessionTemplate, _indicesFitnessSessionTemplate)
        // Reads the table as it actually exists in db, for comparison with the expected
        // description built above.
        val _existingFitnessSessionTemplate: TableSchema = ResultUtils.readTableInfo("fitnessSessionTemplate", db)
        // A mismatch returns an invalid result whose message names the table and entity class and
        // prints both the expected and the found schema. A match returns valid with no message.
        return if (!_infoFitnessSessionTemplate.equals(_existingFitnessSessionTemplate)) {
            SchemaValidationResult(false, "fitnessSessionTemplate(io.uacf.fitnesssession.internal.persistence.entities.sessiontemplate.FitnessSessionTemplateEntity).\n"
                    + " Expected:\n" + _infoFitnessSessionTemplate + "\n"
                    + " Found:\n" + _existingFitnessSessionTemplate)
        } else {
            SchemaValidationResult(true, null)
        }
    }

}
