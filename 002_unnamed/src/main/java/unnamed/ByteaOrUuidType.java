/*
 * Maps a SQL column to a byte array or a UUID, picked by the kind byte: 0 is raw, 1 is bytea,
 * anything else is uuid. Every override switches on kind, so read, write, hasLength and
 * getIdentifier always agree on the variant.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.UUID;

public final class ByteaOrUuidType extends ColumnType {
    public final byte kind;

    /**
     * Builds the uuid variant (kind 2) for the given class and SQL type code.
     */
    public ByteaOrUuidType(Class cls, int i) {
        super(cls, i);
        this.kind = 2;
    }

    @Override
    public Object read(ResultSet resultSet, int position) throws SQLException {
        switch (this.kind) {
            case 0:
                // Both byte variants read with getBytes and turn SQL NULL into a null array; the
                // uuid variant uses the superclass read.
                byte[] bytes = resultSet.getBytes(position);
                if (resultSet.wasNull()) {
                    bytes = null;
                }
                return bytes;
            case 1:
                byte[] bytes2 = resultSet.getBytes(position);
                if (resultSet.wasNull()) {
                    bytes2 = null;
                }
                return bytes2;
            default:
                return super.read(resultSet, position);
        }
    }

    @Override
    public boolean hasLength() {
        switch (this.kind) {
            case 0:
                // Only the raw variant reports a length, and only when its SQL type is VARBINARY.
                return this.sqlType == Types.VARBINARY;
            default:
                return super.hasLength();
        }
    }

    @Override
    public void write(PreparedStatement preparedStatement, int position, Object value) {
        try {
            switch (this.kind) {
                case 0:
                    super.write(preparedStatement, position, value);
                    break;
                case 1:
                    super.write(preparedStatement, position, value);
                    break;
                default:
                    // The uuid variant binds through setObject; a non-UUID value fails this cast
                    // and the catch rethrows it unwrapped.
                    preparedStatement.setObject(position, (UUID) value);
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte-array variant with an explicit kind; passing 2 or more still gives uuid
     * behaviour while declaring byte[] as the class.
     */
    public ByteaOrUuidType(int i, byte b) {
        super(byte[].class, i);
        this.kind = b;
    }

    @Override
    public final Object getIdentifier() {
        switch (this.kind) {
            case 0:
                return "raw";
            case 1:
                return "bytea";
            default:
                return "uuid";
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
