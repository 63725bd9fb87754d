/*
 * Value key made of two arbitrary parts and a FilterOperator, compared part by part with
 * null-aware equality.
 */
package unnamed;

import java.util.Arrays;

public final class TripleKey implements LookupKey {
   public final Object first;
   public final FilterOperator second;
   public final Object third;

   public TripleKey(Object first, FilterOperator second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other instanceof TripleKey) {
         TripleKey key = (TripleKey)other;
         // Only another TripleKey can be equal, and nulls in matching positions count as equal.
         if(ComposerSetters.equalsNullable(this.first, key.first) && ComposerSetters.equalsNullable(this.second, key.second) && ComposerSetters.equalsNullable(this.third, key.third)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      Object third = this.third;
      Object second = this.second;
      // Hashes the parts in the order first, third, second; keys with equal parts still get equal
      // hashes.
      return Arrays.hashCode(new Object[]{this.first, third, second});
   }
}
