/*
 * Base class for SQLite statements that keeps the connection, the SQL text and a closed flag;
 * checkNotClosed reports a closed statement as error code 21.
 */
package unnamed;

public abstract class AbstractStatement2
      implements SqliteStatement
{
   public final MigrationConnection connection;
   public final String sql;

   public boolean closed;

   public AbstractStatement2(MigrationConnection connection, String sql)
   {
      this.connection = connection;
      this.sql = sql;
   }

   public final void checkNotClosed() {
      if (closed) {
         IconImage.throwSqliteError(21, "statement is closed");
         throw null;
      }
   }
}
