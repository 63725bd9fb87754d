/*
 * Open callback for the session-template database, passing version 4 and two identity hashes to
 * its base. It creates the single fitnessSessionTemplate table plus room_master_table and records
 * the first hash there. Destructive resets drop only the template table. During schema validation
 * the live table structure is compared against the expected column list, and a mismatch is
 * reported with both descriptions. Each time the database opens, the connection is handed to the
 * database so its invalidation tracker is set up.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.FitnessSessionTemplateDatabase_Impl

class FitnessSessionTemplateOpenDelegate(private val database: FitnessSessionTemplateDatabase_Impl) : RoomOpenCallback(4, "ebc5692edb6da505df5acc36f2d3b2d1", "6f3b53fc5658d54a1f499acbd4ddb431") {
  override fun onCreate(db: QueryParams) {

  }

  override fun onOpen(db: QueryParams) {
    // Runs on every open, passing the connection to the database's invalidation tracker setup.
    database.internalInitInvalidationTracker(db)
  }

  override fun dropAllTables(db: QueryParams) {
    // Only the template table is dropped; room_master_table is left in place.
    IconImage.execSql("DROP TABLE IF EXISTS `fitnessSessionTemplate`", db)
  }

  override fun createAllTables(db: QueryParams) {
    // Column names, nullability and the id primary key here must match the TableColumnInfo entries
    // in onValidateSchema, or validation reports a mismatch.
    IconImage.execSql("CREATE TABLE IF NOT EXISTS `fitnessSessionTemplate` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `original_template_id` TEXT, `last_touched` TEXT, `owner_id` TEXT NOT NULL, `privacy` TEXT NOT NULL, `segment_tree` TEXT NOT NULL, PRIMARY KEY(`id`))", db)
    IconImage.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db)
    // INSERT OR REPLACE keeps one row, so running creation again overwrites the stored hash
    // instead of failing on the duplicate id.
    IconImage.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebc5692edb6da505df5acc36f2d3b2d1')", db)
  }

  override fun onPreMigrate(db: QueryParams) {
    // Runs before any migration is applied, delegating the preparation to MigrationHelper.
    MigrationHelper.prepareMigration(db)
  }

  override fun onPostMigrate(db: QueryParams) {

  }

  override fun onValidateSchema(db: QueryParams): SchemaValidationResult {
    val _columnsFitnessSessionTemplate: LinkedHashMap<String, TableColumnInfo> = LinkedHashMap()
    // Each entry mirrors one column of the CREATE statement: TEXT type, notNull where the column
    // is NOT NULL, and primaryKeyPosition 1 only for id.
    _columnsFitnessSessionTemplate.put("id", TableColumnInfo(name = "id", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("created", TableColumnInfo(name = "created", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("updated", TableColumnInfo(name = "updated", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("original_template_id", TableColumnInfo(name = "original_template_id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("last_touched", TableColumnInfo(name = "last_touched", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("owner_id", TableColumnInfo(name = "owner_id", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("privacy", TableColumnInfo(name = "privacy", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    _columnsFitnessSessionTemplate.put("segment_tree", TableColumnInfo(name = "segment_tree", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
    // The table declares no foreign keys or indices, so both expected sets stay empty.
    val _foreignKeysFitnessSessionTemplate: LinkedHashSet<ForeignKey> = LinkedHashSet()
    val _indicesFitnessSessionTemplate: LinkedHashSet<TableIndex> = LinkedHashSet()
    val _infoFitnessSessionTemplate: TableInfo = TableInfo("fitnessSessionTemplate", _columnsFitnessSessionTemplate, _foreignKeysFitnessSessionTemplate, _indicesFitnessSessionTemplate)
    // Reads the table's actual structure from the open connection for comparison.
    val _existingFitnessSessionTemplate: TableInfo = ResultUtils.readTableInfo("fitnessSessionTemplate", db)
    // If the two descriptions differ, validation fails and the message carries both the expected
    // and the found description for diagnosis.
    if (! _infoFitnessSessionTemplate.equals(_existingFitnessSessionTemplate)) {
      return SchemaValidationResult(false, "fitnessSessionTemplate(io.uacf.fitnesssession.internal.persistence.entities.sessiontemplate.FitnessSessionTemplateEntity).\n Expected:\n" +
          _infoFitnessSessionTemplate + "\n Found:\n" + _existingFitnessSessionTemplate)
    }
    // Success carries a null message.
    return SchemaValidationResult(true, null)
  }
}
