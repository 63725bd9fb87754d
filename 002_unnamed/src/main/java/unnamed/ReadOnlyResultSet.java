/*
 * Base class for ResultSet implementations that can only be read. Every update method, updateRow
 * included, is final and throws SQLFeatureNotSupportedException at once. Subclasses therefore
 * supply only cursor movement and getters and cannot turn writing back on. getNString is the one
 * override left open, and it forwards to getString(int).
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;

public abstract class ReadOnlyResultSet implements ResultSet {
  /**
   * The column-label overloads come first. Like every update method here, each throws before it
   * looks at its arguments, so an unknown label, a null value or a bad index never reaches a
   * lookup.
   */
  @Override public final void updateArray(String columnLabel, Array x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Narrowing the throws clause to SQLFeatureNotSupportedException still satisfies ResultSet,
   * because it extends SQLException; callers that catch SQLException catch it too.
   */
  @Override public final void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The int-length stream overloads reject the call without reading, skipping or closing the
   * stream, which stays with the caller.
   */
  @Override public final void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(String columnLabel, Blob x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Primitive setters are also final, so a subclass cannot quietly accept a write for one type
   * while the others refuse.
   */
  @Override public final void updateBoolean(String columnLabel, boolean x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateByte(String columnLabel, byte x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBytes(String columnLabel, byte[] x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(String columnLabel, Clob x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The date, time and timestamp overloads refuse the same way, with no conversion of the value.
   */
  @Override public final void updateDate(String columnLabel, Date x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateDouble(String columnLabel, double x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateFloat(String columnLabel, float x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateInt(String columnLabel, int x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateLong(String columnLabel, long x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The long-length national character overloads behave exactly like the int-length forms: the
   * Reader is left untouched.
   */
  @Override public final void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(String columnLabel, NClob nClob) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNString(String columnLabel, String nString) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Even setting a column to SQL NULL counts as a write and is refused, so the current row never
   * changes through this class.
   */
  @Override public final void updateNull(String columnLabel) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * This index-based overload sits among the label ones; scaleOrLength is never read, since the
   * call throws first.
   */
  @Override public final void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateRef(String columnLabel, Ref x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateRowId(String columnLabel, RowId x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateShort(String columnLabel, short x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateString(String columnLabel, String x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateTime(String columnLabel, Time x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateTimestamp(String columnLabel, Timestamp x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The long-length stream overloads by column index start here; each ignores the stream and its
   * length.
   */
  @Override public final void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(int columnIndex, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The forms without a length parameter are refused too, so no overload is left open to a
   * subclass by accident.
   */
  @Override public final void updateNCharacterStream(int columnIndex, Reader x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(int columnIndex, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * updateObject by label, with and without scaleOrLength, throws like the typed setters, so a
   * generic object write cannot bypass them.
   */
  @Override public final void updateObject(String columnLabel, Object x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(String columnLabel, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNCharacterStream(String columnLabel, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(String columnLabel, Reader reader, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * The lengthless index forms of the ASCII, binary, blob, character, clob and NClob streams
   * refuse the call in the same way as the label forms below.
   */
  @Override public final void updateAsciiStream(int columnIndex, InputStream x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBinaryStream(int columnIndex, InputStream x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(int columnIndex, InputStream inputStream) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(int columnIndex, Reader x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(int columnIndex, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(int columnIndex, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateAsciiStream(String columnLabel, InputStream x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBinaryStream(String columnLabel, InputStream x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(String columnLabel, InputStream inputStream) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(String columnLabel, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(String columnLabel, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(String columnLabel, Reader reader) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Left non-final so a subclass can still override it; by default an NString column reads exactly
   * as getString reads that index, so subclasses need only one string getter.
   */
  @Override public String getNString(int columnIndex) throws SQLException { return getString(columnIndex); }
  /**
   * The column-index overloads mirror the label overloads above one for one, each final and
   * throwing without touching its arguments.
   */
  @Override public final void updateArray(int columnIndex, Array x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBlob(int columnIndex, Blob x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Index-based primitive setters, also final and rejecting any value, whether zero, negative or
   * at its type's limit.
   */
  @Override public final void updateBoolean(int columnIndex, boolean x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateByte(int columnIndex, byte x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateBytes(int columnIndex, byte[] x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateClob(int columnIndex, Clob x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateDate(int columnIndex, Date x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateDouble(int columnIndex, double x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateFloat(int columnIndex, float x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateInt(int columnIndex, int x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateLong(int columnIndex, long x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNClob(int columnIndex, NClob nClob) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateNString(int columnIndex, String nString) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * A null write by index is refused just as the label form is.
   */
  @Override public final void updateNull(int columnIndex) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateObject(int columnIndex, Object x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateRef(int columnIndex, Ref x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  /**
   * Since every setter refuses, no change can be staged, and writing the row back is refused as
   * well, with the same exception type.
   */
  @Override public final void updateRow() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateRowId(int columnIndex, RowId x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateShort(int columnIndex, short x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateString(int columnIndex, String x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateTime(int columnIndex, Time x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
  @Override public final void updateTimestamp(int columnIndex, Timestamp x) throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
