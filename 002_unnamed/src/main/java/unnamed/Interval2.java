/*
 * Immutable start and end index pair with value equality. The constructor requires start >= 0 and
 * end >= start. For example, (2, 2) is an empty interval, while (-1, 3) and (3, 1) are rejected
 * through Preconditions2.
 */
package unnamed;

public final class Interval2 {
   public final int start;
   public final int end;

   public Interval2(int start, int end) {
      this.start = start;
      this.end = end;
      int startValid;
      if (start >= 0) {
         startValid = 1;
      } else {
         startValid = 0;
      }

      if (startValid == 0) {
         Preconditions2.throwIllegalArgument("negative start index");
      }

      int endValid;
      if (end >= start) {
         endValid = 1;
      } else {
         endValid = 0;
      }

      if (endValid == 0) {
         Preconditions2.throwIllegalArgument("end index greater than start");
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Interval2)) {
         return false;
      } else {
         Interval2 interval = (Interval2)other;
         if (this.start != interval.start) {
            return false;
         } else {
            return this.end == interval.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields as 31 × start + end, which is consistent with equals comparing both
      // fields. Example: (2, 5) hashes to 67.
      return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Interval(start=");
      builder.append(this.start);
      builder.append(", end=");
      return TextBuilders.closeWith(builder, this.end, ')');
   }
}
