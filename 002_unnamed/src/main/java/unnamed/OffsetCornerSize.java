/*
 * Corner size that adds a fixed offset to another CornerMeasure's resolved value and clamps the
 * sum at zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerMeasure {
   public final CornerMeasure wrapped;
   public final float offset;

   /**
    * Nesting collapses: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores base with
    * offset 5, so equals and hashCode compare the flattened forms.
    */
   public OffsetCornerSize(float offset, CornerMeasure wrapped) {
      // Flatten nested offsets into a single wrapper
      while (wrapped instanceof OffsetCornerSize) {
         OffsetCornerSize inner = (OffsetCornerSize)wrapped;
         wrapped = inner.wrapped;
         offset += inner.offset;
      }

      this.wrapped = wrapped;
      this.offset = offset;
   }

   @Override
   public final float resolve(RectF bounds) {
      // Clamping happens once, on the summed offset: a base of 4 wrapped with -6 and then +3
      // resolves to max(0, 4 - 3) = 1, not 3.
      return Math.max(0.0F, this.wrapped.resolve(bounds) + this.offset);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof OffsetCornerSize)) {
            return false;
         }

         OffsetCornerSize that = (OffsetCornerSize)other;
         if (!this.wrapped.equals(that.wrapped) || this.offset != that.offset) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.wrapped, this.offset});
   }
}
