/*
 * Opens a version-1 database holding a single muscleGroup table. It creates and drops the table,
 * writes the identity string into room_master_table, connects the database's invalidation tracker
 * when the database is opened, and checks the live table against an expected column description.
 * The identity string passed to the superclass is the same literal that createAllTables inserts.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.MuscleGroupDatabase_Impl

class MuscleGroupOpenCallback(private val database: MuscleGroupDatabase_Impl) :
    RoomOpenCallback(1, "00e04a9ba52458effcf628034b712d34",
        "99575b872fc90152c8c314924f960051"
    ) {
    override fun createAllTables(db: QueryParams) {
        // id is a non-null TEXT primary key; names is nullable TEXT.
        IconImage.execSql(
            "CREATE TABLE IF NOT EXISTS `muscleGroup` " +
                    "(`id` TEXT NOT NULL, `names` TEXT, PRIMARY KEY(`id`))",
            db
        )
        IconImage.execSql(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)",
            db
        )
        // INSERT OR REPLACE keeps a single row with id 42 even when this runs more than once.
        IconImage.execSql(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                    " VALUES(42, '00e04a9ba52458effcf628034b712d34')",
            db
        )
    }

    /**
     * Only muscleGroup is dropped; room_master_table is left in place.
     */
    override fun dropAllTables(db: QueryParams) {
        IconImage.execSql("DROP TABLE IF EXISTS `muscleGroup`", db)
    }

    override fun onCreate(db: QueryParams) {
        // No op
    }

    override fun onOpen(db: QueryParams) {
        database.internalInitInvalidationTracker(db)
    }

    override fun onPreMigrate(db: QueryParams) {
        MigrationHelper.clearPreMigrate(db)
    }

    override fun onPostMigrate(db: QueryParams) {
        // No op
    }

    override fun onValidateSchema(db: QueryParams): SchemaValidationResult {
        val columnsMuscleGroup: MutableMap<String, TableColumnInfo> = LinkedHashMap()
        // These column entries have to agree with the CREATE TABLE statement above, or validation
        // fails even on a freshly created database.
        columnsMuscleGroup.put(
            "id", TableColumnInfo(1, "id", "TEXT", null, true, 1)
        )
        columnsMuscleGroup.put(
            "names", TableColumnInfo(0, "names", "TEXT", null, false, 1)
        )
        // Empty sets describe a table with no foreign keys and no indices.
        val foreignKeysMuscleGroup: MutableSet<TableForeignKeyInfo> = mutableSetOf()
        val indicesMuscleGroup: MutableSet<TableIndexInfo> = mutableSetOf()
        val infoMuscleGroup = TableInfo(
            "muscleGroup", columnsMuscleGroup,
            foreignKeysMuscleGroup, indicesMuscleGroup
        )
        val existingMuscleGroup = ResultUtils.readTableInfo("muscleGroup", db)
        // On a mismatch the result is invalid, and its message shows both the expected and the
        // found table descriptions.
        if (!infoMuscleGroup.equals(existingMuscleGroup)) {
            return SchemaValidationResult(
                false, "muscleGroup(io.uacf.fitnesssession.internal.persistence.entities" +
                        ".musclegroup.MuscleGroupEntity).\n" + " Expected:\n" + infoMuscleGroup +
                        "\n" + " Found:\n" + existingMuscleGroup
            )
        }
        return SchemaValidationResult(true, null)
    }
}
