/*
 * Base for a period-like value made of exactly one int field. The field type comes from
 * createField, which subclasses may override, and the duration type from SpanType.getDefault.
 * Index 0 is the only valid field index. compareTo accepts only objects of exactly the same class,
 * while equals accepts any ReadableSpan whose duration type and first value match. The static
 * helper measures the difference between two instants in a given field type.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SingleFieldPartial implements ReadableSpan, Comparable, Serializable {
   private static final long serialVersionUID = 9386874258972L;
   /**
    * The single stored amount. It is volatile, so a write from one thread is visible to readers on
    * other threads.
    */
   public volatile int value;

   public SingleFieldPartial(int iValue) {
      this.value = iValue;
   }

   public static int getInstantFieldValue(MutableInstant start, InstantLike end, StandardFieldType f) {
      // A null end reports a failure through Checks.fail, and 0 is returned if that call returns.
      if (end != null) {
         // Loads the shared time state before the calendar system is resolved.
         AtomicReference reference = TimeUtils.reference;
         CalendarSystem chronology = start.getChronology();
         // Uses start's chronology, or ISO when it has none, and passes end's millis first and
         // start's millis second to getDifference.
         return f.getField(chronology == null ? IsoCalendarSystem.getInstance() : chronology).getDifference(end.getMillis(), start.millis);
      }
      Checks.fail("ReadableInstant objects must not be null");
      return 0;
   }

   @Override
   public final DurationField2 getFieldType(int fieldIndex) {
      // Index 0 is the only valid index; any other index is sent to Tint.throwIndexOutOfBounds.
      if (fieldIndex == 0) {
         return this.createField();
      }
      Tint.throwIndexOutOfBounds(String.valueOf(fieldIndex));
      return null;
   }

   @Override
   public SpanType getDurationType() {
      return SpanType.getDefault();
   }

   @Override
   public final int compareTo(Object partial) {
      SingleFieldPartial other = (SingleFieldPartial)partial;
      // Only an exact class match is comparable; a subclass instance or a sibling subclass causes
      // a ClassCastException naming both classes.
      if (other.getClass() != this.getClass()) {
         throw new ClassCastException(String.valueOf(this.getClass()) + " cannot be compared to " + String.valueOf(other.getClass()));
      } else {
         int otherValue = other.value;
         int thisValue = this.value;
         // Compares by value only. A value of 3 against 7 returns -1, and equal values return 0.
         if (thisValue > otherValue) {
            return 1;
         } else if (thisValue < otherValue) {
            return -1;
         } else {
            return 0;
         }
      }
   }

   @Override
   public final boolean equals(Object partial) {
      if (this == partial) {
         return true;
      } else if (!(partial instanceof ReadableSpan)) {
         return false;
      } else {
         ReadableSpan other = (ReadableSpan)partial;
         // Reference comparison of the duration types, together with value 0 of the other span
         // against this value, decides equality, so a span of another class can be equal to this
         // one.
         return other.getDurationType() == this.getDurationType() && other.getValue(0) == this.value;
      }
   }

   public StandardFieldType createField() {
      return DurationField2.DEFAULT_TYPE;
   }

   @Override
   public final int getValue(int fieldIndex) {
      if (fieldIndex == 0) {
         return this.value;
      }
      Tint.throwIndexOutOfBounds(String.valueOf(fieldIndex));
      return 0;
   }

   @Override
   public final int hashCode() {
      // Mixes the value with the field's ordinal bit. With value 5 and ordinal 2, this gives (459
      // + 5) * 27 + 4 = 12532.
      return (459 + this.value) * 27 + (1 << this.createField().ordinal);
   }

   @Override
   public final int size() {
      return 1;
   }
}
