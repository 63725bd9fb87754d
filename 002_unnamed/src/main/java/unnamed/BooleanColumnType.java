/*
 * Maps a Java boolean onto a SQL column in one of two flavours picked by kind. Kind 0 reports the
 * type name "number", a default size of 1 and fixed width. Any other kind reports "bit" and leaves
 * size and width to ColumnTypeBase. Both flavours read and bind through getBoolean and setBoolean,
 * so in this class they differ only in type name, size and width.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class BooleanColumnType extends ColumnTypeBase implements ColumnType {
    public final byte kind;

    public BooleanColumnType(Class type, int code, byte kind) {
        super(type, code);
        this.kind = kind;
    }

    @Override
    public final Object getTypeName() {
        switch (this.kind) {
            case 0:
                return "number";
            default:
                return "bit";
        }
    }

    @Override
    public final boolean readValue(ResultSet resultSet, int i) throws SQLException {
        switch (this.kind) {
            case 0:
                return resultSet.getBoolean(i);
            default:
                return resultSet.getBoolean(i);
        }
    }

    @Override
    public final void bindValue(PreparedStatement preparedStatement, int i, boolean value) throws SQLException {
        switch (this.kind) {
            case 0:
                preparedStatement.setBoolean(i, value);
                return;
            default:
                preparedStatement.setBoolean(i, value);
                return;
        }
    }

    @Override
    public Integer getDefaultSize() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return super.getDefaultSize();
        }
    }

    @Override
    public final Object readNullableValue(ResultSet resultSet, int i) throws SQLException {
        switch (this.kind) {
            case 0:
                // getBoolean yields false for SQL NULL, so wasNull must be checked right after it
                // to tell a stored false from a missing value. A missing value is returned as
                // null.
                boolean value = resultSet.getBoolean(i);
                if (!resultSet.wasNull()) {
                    return Boolean.valueOf(value);
                }
                return null;
            default:
                boolean otherValue = resultSet.getBoolean(i);
                if (!resultSet.wasNull()) {
                    return Boolean.valueOf(otherValue);
                }
                return null;
        }
    }

    @Override
    public boolean isFixedWidth() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isFixedWidth();
        }
    }
}
