/*
 * Function0 that reads the current value of an ElevationStateFlow, with kind choosing how: 0
 * returns it as a Boolean, 1 and 2 return it as a PackedOffset, and 3 or any other kind returns
 * whether its numeric value is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
   public final ElevationStateFlow state;
   public final byte kind;

   public StateValueSupplier(ElevationStateFlow state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ElevationStateFlow state = this.state;
      boolean positive = false;
      switch (kind) {
         case 0:
            Boolean flag = (Boolean)state.getValue();
            return flag;
         case 1:
            PackedOffset offsetValue = (PackedOffset)state.getValue();
            long packed = offsetValue.packed;
            return offsetValue;
         case 2:
            ValueConverter converter = ValueConverters.OFFSET;
            PackedOffset convertedValue = (PackedOffset)state.getValue();
            long convertedPacked = convertedValue.packed;
            return convertedValue;
         case 3:
            // Zero, negative values and NaN all give false, since each of those comparisons with
            // 0.0F is false.
            return ((Number)state.getValue()).floatValue() > 0.0F ? true : false;
         default:
            if (((Number)state.getValue()).floatValue() > 0.0F) {
               positive = true;
            }

            return positive;
      }
   }
}
