/*
 * Schema step 3→4: adds nullable TEXT column original_template_id to fitnessSessionTemplate.
 */
package unnamed

internal class FitnessSessionMigration3To4 : SchemaMigration(3, 4) {
    override fun migrate(database: SqlDatabase) {
        database.execSql("ALTER TABLE fitnessSessionTemplate ADD COLUMN original_template_id TEXT")
    }
}
