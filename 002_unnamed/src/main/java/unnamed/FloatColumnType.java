/*
 * Describes a float column: it reports SqlKeyword.FLOAT as its identifier and reads values with
 * ResultSet.getFloat, boxing them.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class FloatColumnType extends BaseColumnType {
    public FloatColumnType(Class clazz) {
        // 6 is java.sql.Types.FLOAT
        super(clazz, 6);
    }

    @Override
    public final Object getIdentifier() {
        return SqlKeyword.FLOAT;
    }

    @Override
    public final Object read(ResultSet rs, int i) throws SQLException {
        // getFloat yields 0 for SQL NULL, so a NULL column reads as 0.0f rather than null.
        return Float.valueOf(rs.getFloat(i));
    }
}
