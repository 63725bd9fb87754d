/*
 * Room migration from schema version 2 to 3. Inside one transaction it drops
 * fitnessSessionTemplate, discarding all of its rows, and recreates the table with seven text
 * columns; it then deletes two files from the app's files directory.
 */
package unnamed

import android.content.Context

class FitnessSessionTemplateMigration(private val context: Context) : Migration(2, 3) {

    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            db.execSQL("drop table if exists fitnessSessionTemplate")
            db.execSQL("create table fitnessSessionTemplate(id text primary key not null, created text, updated text, last_touched text, owner_id text not null, privacy text not null, segment_tree text not null)")

            // The files are removed before endTransaction in the finally block commits.
            db.setTransactionSuccessful()

            // Old template files are dropped together with the recreated table
            AppHelpers.removeFile(context.filesDir, "fitness_session_template_underarmour")
            AppHelpers.removeFile(context.filesDir, "unsynced_fitness_session_template")
        } finally {
            db.endTransaction()
        }
    }
}
