/*
 * Value type around one packed long, where equality, hashing and text all come from that long
 * alone.
 */
package unnamed;

public final class IndirectPointerEventData {
   public final long packedValue;

   public IndirectPointerEventData(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Null or any other type compares unequal.
      if(other instanceof IndirectPointerEventData && this.packedValue == ((IndirectPointerEventData)other).packedValue) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The hash agrees with equals because both use only packedValue.
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IndirectPointerEventData(packedValue=");
      builder.append(this.packedValue);
      builder.append(')');
      // For 5 this yields IndirectPointerEventData(packedValue=5).
      return builder.toString();
   }
}
