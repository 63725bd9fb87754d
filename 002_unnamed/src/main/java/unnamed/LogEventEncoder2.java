/*
 * Encodes a NamedItemList into a DataEncoderContext as two fields: its name goes under
 * "logSource", tagged 1, and its items go under "logEventDropped", tagged 2. The static block
 * builds both field descriptors once, and the single shared instance uses them on every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder2 implements Encoder {
   public static final LogEventEncoder2 instance = new LogEventEncoder2();
   public static final FieldDescriptor logSourceField;
   public static final FieldDescriptor logEventDroppedField;

   static {
      HashMap logSourceProperties = StringUtils.newPropertyMap(FieldTag.class, new IntAnnotation(1));
      logSourceField = new FieldDescriptor("logSource", StringUtils.annotationsOf(logSourceProperties));
      HashMap logEventDroppedProperties = StringUtils.newPropertyMap(FieldTag.class, new IntAnnotation(2));
      logEventDroppedField = new FieldDescriptor("logEventDropped", StringUtils.annotationsOf(logEventDroppedProperties));
   }

   @Override
   public final void encode(Object value, Object dataEncoderContext) throws IOException {
      // Both arguments are cast without a check, so passing any other type throws
      // ClassCastException.
      NamedItemList logEventDropped = (NamedItemList)value;
      DataEncoderContext context = (DataEncoderContext)dataEncoderContext;
      context.add(logSourceField, logEventDropped.name);
      context.add(logEventDroppedField, logEventDropped.items);
   }
}
