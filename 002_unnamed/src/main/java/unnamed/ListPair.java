/*
 * Holds two list references, first and second, fixed at construction.
 */
package unnamed;

import java.util.List;

public final class ListPair {
   public final List first;
   public final List second;

   public ListPair(List first, List second) {
      this.first = first;
      this.second = second;
   }
}
