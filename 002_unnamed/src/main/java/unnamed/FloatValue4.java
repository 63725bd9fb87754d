/*
 * Wraps one float and defines equality and hashing over it using Dp.floatsEqual and
 * FragmentTransactions.combineHash.
 */
package unnamed;

public final class FloatValue4 {

   public final float value;

   public FloatValue4(float value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other != null && other instanceof FloatValue4) {
         FloatValue4 that = (FloatValue4)other;
         // The checks of 0.0F against 0.0F compare constants, so only the comparison of the two
         // values depends on the instances.
         if (!Dp.floatsEqual(0.0F, 0.0F)) {
            return false;
         } else if (!Dp.floatsEqual(0.0F, 0.0F)) {
            return false;
         } else if (!Dp.floatsEqual(0.0F, 0.0F)) {
            return false;
         } else if (!Dp.floatsEqual(this.value, that.value)) {
            return false;
         } else if (Dp.floatsEqual(0.0F, 0.0F)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Zero terms are folded in with multiplier 31 before the value; since they never change, two
      // equal values yield the same hash.
      int hash = FragmentTransactions.combineHash(0.0F, FragmentTransactions.combineHash(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
      int withValue = FragmentTransactions.combineHash(this.value, hash, 31);
      return Float.hashCode(0.0F) + withValue;
   }
}
