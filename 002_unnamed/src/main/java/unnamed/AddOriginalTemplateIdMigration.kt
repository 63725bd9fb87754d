/*
 * Schema step from version 2 to 3 that adds a text column, original_template_id, to
 * fitnessSessions.
 */
package unnamed

internal class AddOriginalTemplateIdMigration : SchemaMigration(from = 2, to = 3) {
    override fun migrate(connection: MigrationConnection) {
        connection.execute("ALTER TABLE fitnessSessions ADD COLUMN original_template_id TEXT")
    }
}
