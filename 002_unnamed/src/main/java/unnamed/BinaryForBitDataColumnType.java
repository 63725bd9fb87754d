/*
 * Describes a byte-array column type with a fixed precision of 32 and a "for bit data" suffix,
 * whose SQL type name depends on the constructor's type code.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class BinaryForBitDataColumnType extends BaseColumnType {

    public BinaryForBitDataColumnType(int typeCode) {
        super(byte[].class, typeCode);
    }

    @Override
    public String getTypeSuffix() {
        return "for bit data";
    }

    @Override
    public Object getSqlType() {
        // Code -3 gives the VARCHAR keyword and -2 the plain string "char". Any other code reaches
        // throwIllegalArgument, and null comes back only if that call returns.
        if (this.typeCode == -3) {
            return SqlKeyword.VARCHAR;
        } else if (this.typeCode == -2) {
            return "char";
        } else {
            MultiTypeHandler.throwIllegalArgument();
            return null;
        }
    }

    @Override
    public Integer getPrecision() {
        return 32;
    }

    @Override
    public byte[] readValue(ResultSet resultSet, int columnIndex) throws SQLException {
        byte[] result = resultSet.getBytes(columnIndex);
        // wasNull is checked after getBytes, so an SQL NULL is returned as null.
        if (resultSet.wasNull()) {
            return null;
        }

        return result;
    }
}
