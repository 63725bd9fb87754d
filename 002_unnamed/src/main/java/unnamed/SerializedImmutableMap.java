/*
 * A serialization proxy for a map. writeExternal writes a zero flag byte, the entry count, then
 * each key and value. readExternal checks both headers and rebuilds the map through MapFactory.
 * readResolve hands back that map in place of the proxy.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;

public final class SerializedImmutableMap implements Externalizable {
   private static final long serialVersionUID = 0L;
   public static final SerializedImmutableMapCompanion Companion = new SerializedImmutableMapCompanion(null);
   public Map map;

   /**
    * Externalizable requires this public no-argument constructor; readExternal replaces the empty
    * map.
    */
   public SerializedImmutableMap() {
      Map emptyMap = CollectionsHelper.emptyMap();
      map = emptyMap;
   }

   private final Object readResolve() {
      return map;
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      input.getClass();
      byte flags = input.readByte();
      // A nonzero flag byte throws InvalidObjectException; a negative size goes to
      // Tint.throwInvalidObject, and no map is built.
      if (flags != 0) {
         throw new InvalidObjectException(HashIncrementer.formatMessage(flags, "Unsupported flags value: "));
      } else {
         Object sizeValue = input.readInt();
         if (((Number)sizeValue).intValue() >= 0) {
            int size = ((Number)sizeValue).intValue();
            Map builder = MapFactory.createMapBuilder(size);

            for(int i = 0; i < size; ++i) {
               Object key = input.readObject();
               Object value = input.readObject();
               builder.put(key, value);
            }

            this.map = MapFactory.build(builder);
         } else {
            Tint.throwInvalidObject(((Number)sizeValue).intValue(), "Illegal size value: ");
         }
      }
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.getClass();
      output.writeByte(0);
      // Reads must follow this exact order: flag, size, then key/value pairs.
      output.writeInt(map.size());
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         output.writeObject(entry.getKey());
         output.writeObject(entry.getValue());
      }

   }

   public SerializedImmutableMap(int ignored) {}
}
