/*
 * Defines the fitnessSessions table for the database: SchemaOpenDelegate receives version 3 and
 * two hash strings, createAllTables runs the CREATE statements and records the first hash, and
 * dropAllTables removes the table. On open the database goes to the invalidation tracker, and
 * before a migration FTS sync triggers are dropped. onValidateSchema rebuilds the expected table
 * description and compares it with what the database reports.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.FitnessSessionDatabase_Impl

import java.util.LinkedHashSet

internal class FitnessSessionOpenDelegate(private val database: FitnessSessionDatabase_Impl) :
    SchemaOpenDelegate(3, "1b85720acac12bd856be57b49a943b81", "32b00ca4c2d10d143d976e28c5fc644c") {

    override fun createAllTables(db: QueryParams) {
        IconImage.execSql("CREATE TABLE IF NOT EXISTS `fitnessSessions` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `template_id` TEXT, `original_template_id` TEXT, `owner_id` TEXT NOT NULL, `privacy` TEXT NOT NULL, `segment_tree` TEXT NOT NULL, `contexts` TEXT NOT NULL, PRIMARY KEY(`id`))", db)
        IconImage.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db)
        // Writes the same string that was passed first to the constructor.
        IconImage.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b85720acac12bd856be57b49a943b81')", db)
    }

    override fun dropAllTables(db: QueryParams) {
        IconImage.execSql("DROP TABLE IF EXISTS `fitnessSessions`", db)
    }

    override fun onCreate(db: QueryParams) {}

    override fun onOpen(db: QueryParams) {
        database.internalInitInvalidationTracker(db)
    }

    override fun onPreMigrate(db: QueryParams) {
        MigrationUtil.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: QueryParams) {}

    override fun onValidateSchema(db: QueryParams): ValidationResult {
        // These entries mirror the CREATE TABLE above: the boolean is true exactly for the NOT
        // NULL columns, and the leading 1 appears only on id, matching PRIMARY KEY(`id`). Any
        // change to that statement needs the same change here, or validation fails.
        val columns = linkedMapOf<String, TableColumn>("id" to TableColumn(1, "id", "TEXT", null, true, 1),
            "created" to TableColumn(0, "created", "TEXT", null, false, 1),
            "updated" to TableColumn(0, "updated", "TEXT", null, false, 1),
            "template_id" to TableColumn(0, "template_id", "TEXT", null, false, 1),
            "original_template_id" to TableColumn(0, "original_template_id", "TEXT", null, false, 1),
            "owner_id" to TableColumn(0, "owner_id", "TEXT", null, true, 1),
            "privacy" to TableColumn(0, "privacy", "TEXT", null, true, 1),
            "segment_tree" to TableColumn(0, "segment_tree", "TEXT", null, true, 1))
        // Adds the last column and returns the (empty) foreign key set
        val foreignKeys = SchemaMaps.putColumn(columns, "contexts", TableColumn(0, "contexts", "TEXT", null, true, 1))
        // No indices are expected, matching the CREATE statement, which declares none.
        val indices = LinkedHashSet<TableIndex>()
        val expectedInfo = TableSchema("fitnessSessions", columns, foreignKeys, indices)
        val existingInfo = ResultUtils.readTableInfo("fitnessSessions", db)
        // Whole-schema equality, so one differing column type, nullability or key flag fails
        // validation.
        if (expectedInfo != existingInfo) {
            return ValidationResult(false, "fitnessSessions(io.uacf.fitnesssession.internal.persistence.entities.fitnesssession.FitnessSessionEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo)
        }
        return ValidationResult(true, null)
    }
}
