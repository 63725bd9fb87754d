package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Helpers for SQLite table metadata. */
public final class SqliteTableUtils {

  private SqliteTableUtils() {}

  /**
   * Adds {@code column} of type {@code type} to {@code table} unless it's already there.
   *
   * <p>SQLite has no {@code ADD COLUMN IF NOT EXISTS}, so the table's columns are checked first.
   * When {@code table} does not exist, the failure is reported and nothing is changed.
   */
  public static void addColumnIfMissing(SQLiteDatabase database, String table, String column, String type) {
    boolean tableExists;
    try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
        new String[]{ table })) {
      tableExists = cursor.moveToFirst();
    }
    // The return keeps the ALTER from running even if Checks.fail comes back normally.
    if (!tableExists) {
      Checks.fail("cannot add " + column + ": no table " + table);
      return;
    }
    try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + quoteIdentifier(table) + ")", null)) {
      int nameColumn = cursor.getColumnIndex("name");
      while (cursor.moveToNext()) {
        if (column.equals(cursor.getString(nameColumn))) {
          return; // already present
        }
      }
    }
    // type is appended unquoted, so it must be a complete SQLite column type clause, such as TEXT
    // or INTEGER DEFAULT 0.
    database.execSQL("ALTER TABLE " + quoteIdentifier(table) + " ADD COLUMN " + quoteIdentifier(column) + " " + type);
  }

  /**
   * Drops every user table in {@code database}, skipping SQLite's internal tables and
   * {@code android_metadata}.
   */
  public static void dropAllTables(SQLiteDatabase database) {
    // Names are collected first so no table is dropped while the sqlite_master cursor is still
    // open.
    List<String> tables = new ArrayList<>();
    try (Cursor cursor = database.rawQuery(
        "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
      while (cursor.moveToNext()) {
        tables.add(cursor.getString(0));
      }
    }
    for (String table : tables) {
      database.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(table));
    }
  }

  /** Quotes an SQL identifier, since identifiers cannot be bound as arguments. */
  private static String quoteIdentifier(String name) {
    // Embedded double quotes are doubled: my"tbl becomes "my""tbl".
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }
}
