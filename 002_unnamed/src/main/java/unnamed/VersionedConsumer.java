/*
 * Result callback that holds a RolloutsDatabaseHelper and an old and a new version. onResult only
 * calls getClass on the database, which throws a NullPointerException if the database is null.
 */
package unnamed;

class VersionedConsumer implements ResultCallback4<Database> {
    final RolloutsDatabaseHelper databaseHelper;
    final int oldVersion;
    final int newVersion;

    public VersionedConsumer(RolloutsDatabaseHelper databaseHelper, int oldVersion, int newVersion) {
        this.databaseHelper = databaseHelper;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    @Override
    public final void onResult(Database database) {
        database.getClass();
    }
}
