/*
 * Provides one shared encoder instance, reached through INSTANCE, for the clientMetrics field;
 * loading the class calls FieldDescriptor.of with that name.
 */
package unnamed;

public final class ClientMetricsEncoder2 implements Encoder3 {
   public static final ClientMetricsEncoder2 INSTANCE = new ClientMetricsEncoder2();

   static {
      FieldDescriptor.of("clientMetrics");
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         DataEncoderContext encoderContext = (DataEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
