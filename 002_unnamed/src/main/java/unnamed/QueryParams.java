/*
 * AutoCloseable source whose open method turns an SQL string into a SqliteStatement.
 */
package unnamed;

public interface QueryParams extends AutoCloseable {
    SqliteStatement open(String sql);
}
