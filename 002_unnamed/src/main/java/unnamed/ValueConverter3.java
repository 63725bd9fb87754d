/*
 * Converts between field values and their stored column form for six value kinds chosen by the
 * kind byte: currency, enum, URI, URL, UUID and, for any other byte, android Uri. Each kind
 * reports its mapped type, its persisted type and any fixed size. Its two conversions reverse each
 * other, and null converts to null in both directions.
 */
package unnamed;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Currency;
import java.util.UUID;

public final class ValueConverter3 implements ColumnConverter {

  private final byte kind;

  public ValueConverter3(byte kind) {
    this.kind = kind;
  }

  @Override
  public Class getMappedType() {
      switch (this.kind) {
          case 0:
              return Currency.class;
          case 1:
              return Enum.class;
          case 2:
              return URI.class;
          case 3:
              return URL.class;
          case 4:
              return UUID.class;
          default:
              return Uri.class;
      }
  }

  @Override
  public Class getPersistedType() {
      switch (this.kind) {
          case 4:
              return byte[].class;
          default:
              return String.class;
      }
  }

  /**
   * Only fixed widths are reported: a currency code is 3 characters and a UUID 16 bytes. null
   * means the width varies.
   */
  @Override
  public Integer getPersistedSize() {
      switch (this.kind) {
          case 0:
              return 3;
          case 4:
              return 16;
          default:
              return null;
      }
  }

  @Override
  public Object convertToMapped(Class type, Object value) {
      switch (this.kind) {
          case 0: {
              Object currency = null;
              if (value != null) {
                  // Currency.getInstance throws IllegalArgumentException for a code it does not
                  // recognise.
                  currency = Currency.getInstance((String) value);
              }
              return currency;
          }
          case 1: {
              Object enum1 = null;
              if (value != null) {
                  // type must be an enum class, and the stored text must equal a constant's name
                  // or valueOf throws IllegalArgumentException.
                  enum1 = (Enum) type.cast(Enum.valueOf(type, (String) value));
              }
              return enum1;
          }
          case 2: {
              Object create = null;
              if (value != null) {
                  // URI.create throws IllegalArgumentException when the stored text is not valid
                  // URI syntax.
                  create = URI.create((String) value);
              }
              return create;
          }
          case 3: {
              Object url = null;
              if (value != null) {
                  try {
                      url = new URL((String)value);
                  }
                  catch (MalformedURLException ex) {
                      // The checked MalformedURLException is wrapped, so a bad stored URL surfaces
                      // as ConversionException.
                      throw new ConversionException(ex);
                  }
              }
              return url;
          }
          case 4: {
              Object instance = null;
              if (value != null) {
                  // Reads two big-endian longs, most significant first, matching
                  // convertToPersisted. Fewer than 16 bytes throws BufferUnderflowException, and
                  // bytes past the sixteenth are ignored.
                  final ByteBuffer wrap = ByteBuffer.wrap((byte[])value);
                  final long long1 = wrap.getLong();
                  final long long2 = wrap.getLong();
                  instance = new UUID(long1, long2);
              }
              return instance;
          }
          default: {
              Object parse = null;
              if (value != null) {
                  parse = Uri.parse((String) value);
              }
              return parse;
          }
      }
  }

  @Override
  public Object convertToPersisted(Object value) {
    switch (this.kind) {
        case 0: {
            Object currencyCode = null;
            if (value != null) {
                currencyCode = ((Currency)value).getCurrencyCode();
            }
            return currencyCode;
        }
        case 1: {
            Object string = null;
            if (value != null) {
                // The stored text is toString(), which is read back with Enum.valueOf, so it must
                // return the constant's name.
                string = value.toString();
            }
            return string;
        }
        case 2: {
            Object string2 = null;
            if (value != null) {
                string2 = value.toString();
            }
            return string2;
        }
        case 3: {
            Object string3 = null;
            if (value != null) {
                string3 = value.toString();
            }
            return string3;
        }
        case 4: {
            Object array = null;
            if (value != null) {
                // ByteBuffer writes big-endian by default. For example, UUID
                // 00112233-4455-6677-8899-aabbccddeeff is stored as bytes 00 11 22 through ee ff
                // in that order.
                array = new byte[16];
                final ByteBuffer wrap = ByteBuffer.wrap((byte[])array);
                final UUID uuid = (UUID)value;
                wrap.putLong(uuid.getMostSignificantBits());
                wrap.putLong(uuid.getLeastSignificantBits());
            }
            return array;
        }
        default: {
            Object string4 = null;
            if (value != null) {
                string4 = value.toString();
            }
            return string4;
        }
    }
  }
}
