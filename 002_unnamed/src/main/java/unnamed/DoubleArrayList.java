/*
 * Growable buffer of doubles. setPosition ensures capacity, getPosition returns size, and getValue
 * returns a copy of the first size values.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends PositionCounter {
   public double[] values;
   public int size;

   @Override
   public final Object getValue() {
      return Arrays.copyOf(this.values, this.size);
   }

   @Override
   public final void setPosition(int position) {
      double[] current = this.values;
      // Grows only when capacity is below position: to double the length, or to position if that
      // is larger. For example, length 4 and position 10 give 10.
      if (current.length < position) {
         int newSize = current.length * 2;
         if (position >= newSize) {
            newSize = position;
         }

         this.values = Arrays.copyOf(current, newSize);
      }
   }

   @Override
   public final int getPosition() {
      return this.size;
   }
}
