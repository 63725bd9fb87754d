/*
 * Maps a Java class to a SQL TINYINT column: it declares the JDBC type, names the SQL type and
 * reads values with ResultSet.getByte, which yields 0 for SQL NULL.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class ByteColumnType extends BaseColumnType {
    public ByteColumnType(Class clazz) {
        super(clazz, Types.TINYINT);
    }

    @Override
    public final Object getSqlType() {
        return Kword.TINYINT;
    }

    @Override
    public final Object readValue(ResultSet resultSet, int columnNumber) throws SQLException {
        return resultSet.getByte(columnNumber);
    }
}
