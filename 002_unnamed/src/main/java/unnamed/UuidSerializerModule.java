/*
 * Supplies key and value codecs and registers SQL type handlers. The two get methods return one
 * shared instance per module, while each create call builds a new object.
 */
package unnamed;

import java.util.UUID;

public final class UuidSerializerModule extends NetworkMonitor {
   public final ByteCodec keySerializer = new ByteCodec((byte)19);
   public final FieldCodec valueSerializer = new FieldCodec((byte)19);

   public UuidSerializerModule() {
      super((byte)13);
   }

   @Override
   public ColumnType getKeySerializer() {
    return keySerializer;
   }

   @Override
   public EventListener2 createKeySerializer() {
      // This uses 13, not the 19 used by the shared fields, and creates a new codec on every call.
      return new FieldCodec((byte)13);
   }

   @Override
   public TitledItem getValueSerializer() {
    return valueSerializer;
   }

   @Override
   public void registerSerializers(SqlTypeRegistry registry) {
       byte handlerCount = 1;
       registry.setHandlerForType(-2, new ByteaOrUuidType(-2, handlerCount));
       registry.setHandlerForType(-3, new ByteaOrUuidType(-3, handlerCount));
       registry.setHandlerForType(-9, new NVarcharType());

       // Unlike the three handlers above, which are keyed by numeric code, this one is keyed by
       // UUID.class.
       registry.registerHandler(UUID.class, new ByteaOrUuidType(UUID.class, 2000));
   }

   @Override
   public EventListener2 createValueSerializer() {
       // A new DummyMediaDrm on every call, unlike the shared valueSerializer.
       return new DummyMediaDrm((byte)19);
   }
}
