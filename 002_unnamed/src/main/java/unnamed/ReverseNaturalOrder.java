/*
 * Comparator for descending natural order: compare(1, 2) asks 2.compareTo(1), which is positive,
 * so 2 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
   public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

   @Override
   public final int compare(Object a, Object b) {
      Comparable first = (Comparable)a;
      Comparable second = (Comparable)b;
      // Both arguments are null-checked through getClass, so a null throws NullPointerException.
      first.getClass();
      second.getClass();
      return second.compareTo(first);
   }

   @Override
   public final Comparator reversed() {
      return NaturalOrder.INSTANCE;
   }
}
