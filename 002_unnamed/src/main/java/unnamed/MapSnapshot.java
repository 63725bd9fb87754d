/*
 * Serialized form of an immutable map. The constructor copies the map's entries into parallel key
 * and value arrays, and readResolve rebuilds a map from them through a RangeState builder after
 * deserialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapSnapshot implements Serializable {
   public final Object[] keys;
   public final Object[] values;
   private static final long serialVersionUID = 0L;

   public MapSnapshot(ImmutableMapping map) {
      // The map must be a SmallImmutableMap, whose entryCount sizes both arrays; any other type
      // fails with ClassCastException.
      int count = ((SmallImmutableMap)map).entryCount;
      Object[] keys = new Object[count];
      Object[] values = new Object[count];
      Iterator iterator = map.entrySet().readOnlyIterator();

      // Iteration order is kept, so keys[i] and values[i] always come from the same entry.
      for(int i = 0; iterator.hasNext(); ++i) {
         Map.Entry entry = (Map.Entry)iterator.next();
         keys[i] = entry.getKey();
         values[i] = entry.getValue();
      }

      this.keys = keys;
      this.values = values;
   }

   public final Object readResolve() {
      Object[] keys = this.keys;
      boolean isKeySet = ((Object)keys) instanceof ChannelMaskSet;
      Object[] values = this.values;
      Object result;
      if (!isKeySet) {
         RangeState builder = new RangeState(keys.length);

         // Pairs are put back in stored order; keys {a, b} with values {1, 2} give a→1, then b→2.
         for(int i = 0; i < keys.length; ++i) {
            builder.put(keys[i], values[i]);
         }

         result = builder.build();
      } else {
         ChannelMaskSet keySet = (ChannelMaskSet)(Object)keys;
         ReadOnlyCollection valueCollection = (ReadOnlyCollection)(Object)values;
         RangeState builder = new RangeState(keySet.size());
         Iterator keyIterator = keySet.readOnlyIterator();
         Iterator valueIterator = valueCollection.readOnlyIterator();

         while(keyIterator.hasNext()) {
            builder.put(keyIterator.next(), valueIterator.next());
         }

         result = builder.build();
      }

      return result;
   }
}
