/*
 * SQLite open helper for the rollouts database at schema version 1. Creation and upgrade each wrap
 * the raw database in an adapter inside a one-item list and run a single action through
 * DatabaseActions.runAll.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

public class RolloutsDatabaseHelper extends BaseDatabaseHelper {
    public RolloutsDatabaseHelper(Context context) {
        super(context, "io-uacf-rollouts.db", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        DatabaseActions.runAll(Arrays.asList(new Database[]{new DatabaseAdapter(new SQLiteDatabaseWrapper(database))}), new SchemaCreator(this));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // VersionedConsumer receives the helper and both version numbers.
        DatabaseActions.runAll(Arrays.asList(new Database[]{new DatabaseAdapter(new SQLiteDatabaseWrapper(database))}), new VersionedConsumer(this, oldVersion, newVersion));
    }
}
