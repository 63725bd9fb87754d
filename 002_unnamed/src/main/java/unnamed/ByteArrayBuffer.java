/*
 * Growable byte array: data holds the bytes, and size counts how many are in use, which is also
 * the reported position.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends PositionCounter {
   public byte[] data;
   public int size;

   @Override
   public final void ensureCapacity(int required) {
      int length = this.data.length;
      if (length < required) {
         int doubled = length * 2;
         // Grows to the larger of required and twice the current length: with length 8, required
         // 10 gives 16 and required 40 gives 40.
         if (required < doubled) {
            required = doubled;
         }

         this.data = Arrays.copyOf(this.data, required);
      }
   }

   @Override
   public final int getPosition() {
      return this.size;
   }

   @Override
   public final Object getValue() {
      // Returns a copy trimmed to size, so later writes to data don't change it.
      return Arrays.copyOf(this.data, this.size);
   }
}
