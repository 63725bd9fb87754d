/*
 * Shows the wrapped year field as a positive year-of-era. Years at or below zero are counted
 * backwards from 1, so wrapped year 0 reads as 1 and -1 reads as 2. Rounding, adding, wrapping and
 * differences pass straight to the wrapped field. Only get, set, the minimum value and the range
 * field change the values.
 */
package unnamed;

public final class EraYearField extends DelegatingDateTimeField {
   public final WeekyearChronology chronology;

   public EraYearField(WeekyearDateField yearField, WeekyearChronology chronology) {
      super(yearField, DateFieldType.YEAR_OF_ERA);
      this.chronology = chronology;
   }

   @Override
   public final long roundFloor(long instant) {
      return wrapped.roundFloor(instant);
   }

   @Override
   public final long roundCeiling(long instant) {
      return wrapped.roundCeiling(instant);
   }

   @Override
   public final long roundHalfFloor(long instant) {
      return wrapped.roundHalfFloor(instant);
   }

   @Override
   public final long set(int value, long instant) {
      DateTimeFieldBase field = this.wrapped;
      // The value is checked against 1 up to the wrapped field's maximum before any era
      // conversion.
      AuthValidator.verifyValueBounds(this, value, 1, field.getMaximumValue());
      // years up to zero are counted backwards from 1
      if (this.chronology.getYear(instant) <= 0) {
         // Setting 3 on an instant whose year is -1 stores 1 - 3 = -2, which keeps the instant in
         // the earlier era.
         value = 1 - value;
      }

      return field.set(value, instant);
   }

   @Override
   public final long add(int amount, long instant) {
      return this.wrapped.add(amount, instant);
   }

   @Override
   public final long addWrapField(long instant, long amount) {
      return wrapped.addWrapField(instant, amount);
   }

   @Override
   public final int get(long instant) {
      int year = wrapped.get(instant);
      if (year <= 0) {
         // This is the inverse of the mapping in set: wrapped year -2 gives 3, and wrapped year 0
         // gives 1.
         year = 1 - year;
      }

      return year;
   }

   @Override
   public final int getDifference(long minuend, long subtrahend) {
      return this.wrapped.getDifference(minuend, subtrahend);
   }

   @Override
   public final long getDifferenceAsLong(long minuend, long subtrahend) {
      return wrapped.getDifferenceAsLong(minuend, subtrahend);
   }

   @Override
   public final int getMaximumValue() {
      return this.wrapped.getMaximumValue();
   }

   @Override
   public final int getMinimumValue() {
      // The conversion in get never produces a value below 1, so the minimum is fixed.
      return 1;
   }

   @Override
   public final DurationUnit getRangeDurationField() {
      return this.chronology.eraDuration;
   }
}
