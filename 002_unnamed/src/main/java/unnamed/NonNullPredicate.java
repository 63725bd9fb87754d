/*
 * Predicate that tests for non-null: kind 0 checks the key of a map entry, and any other kind
 * checks the input itself.
 */
package unnamed;

import java.util.Map;

public final class NonNullPredicate implements Predicate2 {
   public final byte kind;

   public NonNullPredicate(byte kind) {
      this.kind = kind;
   }

   @Override
   public final boolean apply(Object input) {
      boolean result;
      switch(this.kind) {
      case 0:
         // A null entry throws NullPointerException here instead of returning false.
         if(((Map.Entry)input).getKey() != null) {
            result = true;
         } else {
            result = false;
         }
         break;
      default:
         if((String)input != null) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }
}
