/*
 * Creates, drops, opens, migrates and validates the SQLite schema for the single fitnessSessions
 * table through the RoomOpenCallback hooks. createAllTables builds the table and a
 * room_master_table row holding a hash, dropAllTables removes the sessions table, and onOpen
 * passes the opened database to the owning database's invalidation tracker. onValidateSchema
 * rebuilds the expected table description and compares it with the one read back from the
 * database.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionDatabase_Impl

/**
 * The first hash string given to RoomOpenCallback must stay identical to the one written into
 * room_master_table in createAllTables.
 */
class FitnessSessionDatabaseCallback(
    private val database: UnsyncedFitnessSessionDatabase_Impl,
) : RoomOpenCallback(3, "1b85720acac12bd856be57b49a943b81", "32b00ca4c2d10d143d976e28c5fc644c") {
    override fun createAllTables(db: QueryParams) {
        // Column names, TEXT types, NOT NULL flags and the primary key here must stay in step with
        // the expected columns built in onValidateSchema, or validation will fail.
        IconImage.execute("CREATE TABLE IF NOT EXISTS `fitnessSessions` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `template_id` TEXT, `original_template_id` TEXT, `owner_id` TEXT NOT NULL, `privacy` TEXT NOT NULL, `segment_tree` TEXT NOT NULL, `contexts` TEXT NOT NULL, PRIMARY KEY(`id`))",
            db)
        IconImage.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            db)
        // The fixed id 42 with INSERT OR REPLACE leaves a single row, so running this again
        // overwrites the hash instead of adding rows.
        IconImage.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b85720acac12bd856be57b49a943b81')",
            db)
    }

    override fun dropAllTables(db: QueryParams) {
        IconImage.execute("DROP TABLE IF EXISTS `fitnessSessions`",
            db)
    }

    override fun onCreate(db: QueryParams) {
    }

    override fun onOpen(db: QueryParams) {
        // Runs on every open so that the tracker is bound to the database that was actually
        // opened.
        this.database.internalInitInvalidationTracker(db)
    }

    override fun onPostMigrate(db: QueryParams) {
    }

    override fun onPreMigrate(db: QueryParams) {
        // Triggers are dropped before any migration step runs.
        SchemaMigrationUtils.dropTriggers(db)
    }

    override fun onValidateSchema(db: QueryParams): SchemaValidationResult {
        // The true/false argument matches NOT NULL in the CREATE statement: id, owner_id, privacy,
        // segment_tree and contexts are true, the other four are false. Only id has 1 as its first
        // argument, matching its PRIMARY KEY.
        val _columnsFitnessSessions: MutableMap<String, TableColumnInfo> = LinkedHashMap<String, TableColumnInfo>()
        _columnsFitnessSessions.put("id", TableColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsFitnessSessions.put("created", TableColumnInfo(0, "created", "TEXT", null, false, 1))
        _columnsFitnessSessions.put("updated", TableColumnInfo(0, "updated", "TEXT", null, false, 1))
        _columnsFitnessSessions.put("template_id", TableColumnInfo(0, "template_id", "TEXT", null, false, 1))
        _columnsFitnessSessions.put("original_template_id",
            TableColumnInfo(0, "original_template_id", "TEXT", null, false, 1))
        _columnsFitnessSessions.put("owner_id", TableColumnInfo(0, "owner_id", "TEXT", null, true, 1))
        _columnsFitnessSessions.put("privacy", TableColumnInfo(0, "privacy", "TEXT", null, true, 1))
        _columnsFitnessSessions.put("segment_tree", TableColumnInfo(0, "segment_tree", "TEXT", null, true, 1))
        _columnsFitnessSessions.put("contexts", TableColumnInfo(0, "contexts", "TEXT", null, true, 1))
        // Both sets stay empty because the table declares no foreign keys and no indices.
        val _foreignKeysFitnessSessions: MutableSet<Any> = LinkedHashSet<Any>()
        val _indicesFitnessSessions: MutableSet<Any> = LinkedHashSet<Any>()
        val _infoFitnessSessions: TableInfo = TableInfo("fitnessSessions", _columnsFitnessSessions, _foreignKeysFitnessSessions, _indicesFitnessSessions)
        val _existingFitnessSessions: TableInfo? = ResultUtils.readTableInfo("fitnessSessions", db)
        // Any difference between the expected and found table makes validation fail, with a
        // message that prints both descriptions side by side.
        if (!_infoFitnessSessions.equals(_existingFitnessSessions)) {
            return SchemaValidationResult(false, ParcelFieldWriter.buildMessage("fitnessSessions(io.uacf.fitnesssession.internal.persistence.entities.fitnesssession.FitnessSessionEntity).\n Expected:\n",
                _infoFitnessSessions, "\n Found:\n", _existingFitnessSessions))
        }
        return SchemaValidationResult(true, null)
    }
}
