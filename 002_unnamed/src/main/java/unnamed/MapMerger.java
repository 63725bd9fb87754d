/*
 * Merges one map into another and returns the result. An empty source returns the target
 * unchanged; otherwise a non-mutable target is first replaced by its mutable copy, which then
 * receives every entry.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
   public static ImmutableLinkedHashMap merge(Object target, Object source) {
      ImmutableLinkedHashMap result = (ImmutableLinkedHashMap) target;
      AbstractMap other = (ImmutableLinkedHashMap) source;
      if (!other.isEmpty()) {
         if (!result.isMutable) {
            result = result.mutableCopy();
         }
         result.checkMutable();
         if (!other.isEmpty()) {
            result.putAll(other);
         }
      }
      return result;
   }
}
