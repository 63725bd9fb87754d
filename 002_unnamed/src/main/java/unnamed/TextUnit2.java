/*
 * Value wrapper around a packed long unit code, compared and hashed by its raw value.
 */
package unnamed;

public final class TextUnit2 {
    public final long value;

    public TextUnit2(long value) {
        this.value = value;
    }

    /**
     * Only three exact codes are named: 0 is Unspecified, 4294967296 (1L << 32) is Sp and
     * 8589934592 (2L << 32) is Em. Any other value, such as 4294967297, prints Invalid.
     */
    public static String toDebugString(long value) {
      String text;
      if (isSameValue(value, 0L)) {
         text = "Unspecified";
      } else if (isSameValue(value, 4294967296L)) {
         text = "Sp";
      } else if (isSameValue(value, 8589934592L)) {
         text = "Em";
      } else {
         text = "Invalid";
      }

      return text;
   }

    @Override
    public final boolean equals(Object other) {
      boolean same;
      if (other instanceof TextUnit2 && this.value == ((TextUnit2)other).value) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

    @Override
    public final int hashCode() {
      return Long.hashCode(value);
   }

    @Override
    public final String toString() {
      return toDebugString(value);
   }

    public static final boolean isSameValue(long first, long second) {
      return first == second;
   }
}
