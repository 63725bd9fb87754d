/*
 * IOException that records whether the content itself is malformed, together with a small data
 * type code, and appends both to its message.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
   public final byte dataType;
   public final boolean contentIsMalformed;

   public MalformedDataException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
      super(message, cause);
      this.contentIsMalformed = contentIsMalformed;
      // The type code is stored as a byte, so only -128 to 127 survive unchanged.
      this.dataType = (byte)dataType;
   }

   public static MalformedDataException fromRuntimeException(String message, RuntimeException cause) {
      // Each factory fixes the pair: this one gives (true, 1) with a cause, malformed gives (true,
      // 4), and invalidFormat gives (false, 1) without one.
      return new MalformedDataException(message, cause, true, 1);
   }

   public static MalformedDataException malformed(String message) {
      return new MalformedDataException(message, (Throwable)null, true, 4);
   }

   public static MalformedDataException invalidFormat(String message) {
      return new MalformedDataException(message, (Throwable)null, false, 1);
   }

   @Override
   public final String getMessage() {
      // The flag follows the base message, and IntHashing.appendIntAndString adds the type code
      // and the closing brace.
      StringBuilder builder = new StringBuilder();
      builder.append(super.getMessage());
      builder.append(" {contentIsMalformed=");
      builder.append(this.contentIsMalformed);
      builder.append(", dataType=");
      return IntHashing.appendIntAndString(this.dataType, "}", builder);
   }
}
