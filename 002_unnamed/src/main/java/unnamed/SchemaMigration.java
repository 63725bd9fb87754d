package unnamed;

/**
 * Declares a migration from one database schema version to another.
 */
abstract public class SchemaMigration {
  public final int startVersion;
  public final int endVersion;

  public SchemaMigration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  /**
   * Recreates the fitnessSessionActivity table.
   *
   * @param p1 the connection it should migrate
   */
  public void migrate(MigrationConnection p1) {
    // Throws NullPointerException here when p1 is null.
    p1.getClass();
    // Dropping before creating means any existing rows are discarded and the table always starts
    // empty.
    p1.execSQL("drop table if exists fitnessSessionActivity");
    p1.execSQL("create table fitnessSessionActivity(id text primary key not null, rank text, activity_names text, related_activities text, fields text, muscle_groups text, media text)");
  }

  /**
   * Delegates to {@link #migrate(MigrationConnection)} when the given connection wraps one, and fails otherwise.
   *
   * @param params the connection it should migrate
   */
  public void migrate(QueryParams params) {
    params.getClass();
    // Only a DatabaseHandle can be migrated; any other QueryParams throws.
    if (!(params instanceof DatabaseHandle)) {
      throw new OperationNotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    } else {
      migrate(((DatabaseHandle)params).connection);
    }
  }
}
