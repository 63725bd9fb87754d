package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Column type for SQL SMALLINT values. It reads them with ResultSet.getShort, which returns 0 for
 * SQL NULL, and the result is boxed to Short.
 */
public final class ShortColumnType extends BasicColumnType {

    @Override
    public final Object getSqlType() {
        return SqlKeyword.SMALLINT;
    }

    @Override
    public final Object readValue(ResultSet resultSet, int columnIndex) throws SQLException {
        return resultSet.getShort(columnIndex);
    }

    public ShortColumnType(Class type, int sqlType) {
        super(type, sqlType);
    }
}
