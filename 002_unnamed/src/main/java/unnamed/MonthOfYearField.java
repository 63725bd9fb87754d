/*
 * Month-of-year date field with 12 months that does all its calendar arithmetic through a
 * WeekyearChronology. Adding months splits an instant into year, month, day and time of day, then
 * rebuilds it with the day clamped to the target month's length. Differences count whole months
 * and use the same clamping rule for month ends. Text conversion reads locale tables from
 * LocaleSymbols. Bounds checks go through AuthValidator for set and through the chronology's year
 * range for long adds.
 */
package unnamed;

import java.util.Locale;

public final class MonthOfYearField extends AbstractDateField {
   /**
    * Month number (2) whose leap-year days isLeapDay reports.
    */
   public final byte leapMonth;
   public final byte maxMonth;
   public final WeekyearChronology chronology;

   public MonthOfYearField(WeekyearChronology chronology) {
      super(DurationFieldType.MONTH_OF_YEAR, chronology.getAverageMillisPerMonth());
      this.chronology = chronology;
      this.maxMonth = 12;
      this.leapMonth = 2;
   }

   /**
    * Keeps the time of day and clamps the day of month. For example, if the chronology gives
    * February 28 days, January 31 plus 1 becomes February 28.
    */
   @Override
   public final long add(int months, long instant) {
      if(months == 0) {
         return instant;
      } else {
         WeekyearChronology chronology = this.chronology;
         long timePart = WeekyearChronology.getMillisOfDay(instant);
         int thisYear = chronology.getYear(instant);
         int thisMonth = chronology.getMonthOfYear(thisYear, instant);
         // Zero-based target month relative to thisYear. For example, March (3) plus 14 gives 16,
         // which maps below to year+1, month 5.
         int monthToUse = thisMonth - 1 + months;
         int yearToUse = thisYear;
         // Crossing below the first month: shift the amount by one year before dividing
         if(thisMonth > 0 && monthToUse < 0) {
            int shifted = months + this.maxMonth;
            // The rebased amount keeps its sign only when it is more than a year back. March minus
            // 20: shifted is -8, so months becomes -8, the year drops by 1 and monthToUse is -6.
            // March minus 5: shifted is 7, so the year rises by 1 and months becomes -17, giving
            // monthToUse -15.
            if(Math.signum((double)shifted) == Math.signum((double)months)) {
               months = shifted;
               --yearToUse;
            } else {
               yearToUse = yearToUse + 1;
               months -= this.maxMonth;
            }

            monthToUse = months + thisMonth - 1;
         }

         int newYear;
         int newMonth;
         if(monthToUse >= 0) {
            newYear = monthToUse / this.maxMonth + yearToUse;
            newMonth = monthToUse % this.maxMonth + 1;
         } else {
            // Java division truncates toward zero, so an extra year is subtracted. Continuing
            // March minus 5: newYear is -15/12 + (Y+1) - 1 = Y-1, the remainder is 3, and the
            // month is 12-3+1 = 10 (October of the previous year).
            newYear = monthToUse / this.maxMonth + yearToUse - 1;
            int monthRemainder = Math.abs(monthToUse) % this.maxMonth;
            if(monthRemainder == 0) {
               monthRemainder = this.maxMonth;
            }

            newMonth = this.maxMonth - monthRemainder + 1;
            // An exact multiple of 12 below zero lands in January, and the extra year subtracted
            // above must be given back. For example, -12 with yearToUse Y gives Y-2, then Y-1,
            // month 1.
            if(newMonth == 1) {
               newYear = newYear + 1;
            }
         }

         int dayToUse = chronology.getDayOfMonth(thisYear, thisMonth, instant);
         int maxDay = chronology.getDaysInYearMonth(newYear, newMonth);
         if(dayToUse > maxDay) {
            dayToUse = maxDay;
         }

         return chronology.getYearMonthDayMillis(newYear, newMonth, dayToUse) + timePart;
      }
   }

   @Override
   public final long addLong(long instant, long months) {
      int monthsInt = (int)months;
      // Amounts that fit in an int take the int path. Only larger ones use the long arithmetic
      // below, which has no year-crossing adjustment.
      if((long)monthsInt == months) {
         return this.add(monthsInt, instant);
      }

      WeekyearChronology chronology = this.chronology;
      long timePart = WeekyearChronology.getMillisOfDay(instant);
      int thisYear = chronology.getYear(instant);
      int thisMonth = chronology.getMonthOfYear(thisYear, instant);
      long monthToUse = (long)(thisMonth - 1) + months;
      long yearToUse;
      long newMonth;
      if(monthToUse >= 0L) {
         yearToUse = monthToUse / (long)this.maxMonth + (long)thisYear;
         newMonth = monthToUse % (long)this.maxMonth + 1L;
      } else {
         long baseYear = monthToUse / (long)this.maxMonth + (long)thisYear;
         yearToUse = baseYear - 1L;
         int monthRemainder = (int)(Math.abs(monthToUse) % (long)this.maxMonth);
         if(monthRemainder == 0) {
            monthRemainder = this.maxMonth;
         }

         newMonth = (long)(this.maxMonth - monthRemainder + 1);
         if(newMonth == 1L) {
            yearToUse = baseYear;
         }
      }

      // The target year must lie within the chronology's supported years before it is narrowed to
      // int. Otherwise the amount is reported through Checks.fail, and 0 is returned if that call
      // comes back.
      if(yearToUse >= (long)chronology.getMinYear() && yearToUse <= (long)chronology.getMaxYear()) {
         int newYear = (int)yearToUse;
         int newMonthInt = (int)newMonth;
         int dayToUse = chronology.getDayOfMonth(thisYear, thisMonth, instant);
         int maxDay = chronology.getDaysInYearMonth(newYear, newMonthInt);
         if(dayToUse > maxDay) {
            dayToUse = maxDay;
         }

         return chronology.getYearMonthDayMillis(newYear, newMonthInt, dayToUse) + timePart;
      }

      Checks.fail(FragmentTransactions.concat(months, "Magnitude of add amount is too large: "));
      return 0L;
   }

   @Override
   public final int get(long instant) {
      WeekyearChronology chronology = this.chronology;
      return chronology.getMonthOfYear(chronology.getYear(instant), instant);
   }

   @Override
   public final int getMaximumValue() {
      return this.maxMonth;
   }

   @Override
   public final int getMinimumValue() {
      return 1;
   }

   @Override
   public final String getShortText(int value, Locale locale) {
      // The month value is used directly as the array index, with no range check here. getText
      // below works the same way.
      return LocaleSymbols.forLocale(locale).shortMonthTexts[value];
   }

   @Override
   public final int getMaxTextLength(Locale locale) {
      return LocaleSymbols.forLocale(locale).maxMonthTextLength;
   }

   @Override
   public final String getText(int value, Locale locale) {
      return LocaleSymbols.forLocale(locale).monthTexts[value];
   }

   @Override
   public final long getDifference(long minuendInstant, long subtrahendInstant) {
      // Always computes with the later instant first. When the order is reversed, it negates
      // getDifferenceAsInt on the swapped pair.
      if(minuendInstant < subtrahendInstant) {
         return -this.getDifferenceAsInt(subtrahendInstant, minuendInstant);
      }

      WeekyearChronology chronology = this.chronology;
      int minuendYear = chronology.getYear(minuendInstant);
      int minuendMonth = chronology.getMonthOfYear(minuendYear, minuendInstant);
      int subtrahendYear = chronology.getYear(subtrahendInstant);
      int subtrahendMonth = chronology.getMonthOfYear(subtrahendYear, subtrahendInstant);
      // Raw month count from year and month alone. For example, Mar 2021 minus Nov 2020 is 1*12 +
      // 3 - 11 = 4.
      long difference = (long)(minuendYear - subtrahendYear) * this.maxMonth + minuendMonth - subtrahendMonth;
      int minuendDay = chronology.getDayOfMonth(minuendYear, minuendMonth, minuendInstant);
      // When the minuend is on the last day of its month, clamp the subtrahend's day to it
      long adjustedSubtrahend = minuendDay == chronology.getDaysInYearMonth(minuendYear, minuendMonth)
            && chronology.getDayOfMonth(subtrahendYear, subtrahendMonth, subtrahendInstant) > minuendDay
            ? chronology.dayOfMonthField.set(minuendDay, subtrahendInstant) : subtrahendInstant;
      long minuendYearMillis = chronology.getYearMillis(minuendYear);
      long minuendRemainder = minuendInstant - (chronology.getTotalMillisByYearMonth(minuendYear, minuendMonth) + minuendYearMillis);
      long subtrahendYearMillis = chronology.getYearMillis(subtrahendYear);
      // Drops one month when the minuend's offset into its month is smaller than the subtrahend's,
      // meaning the last month is not complete. For example, with Feb 28 as a month end and Jan 31
      // as subtrahend, the clamp turns Jan 31 into Jan 28, so the offsets tie and 1 month is
      // counted.
      return minuendRemainder < adjustedSubtrahend - (chronology.getTotalMillisByYearMonth(subtrahendYear, subtrahendMonth) + subtrahendYearMillis)
            ? difference - 1L : difference;
   }

   @Override
   public final DurationField getDurationField() {
      return this.chronology.monthsDuration;
   }

   @Override
   public final boolean isLeapDay(long instant) {
      WeekyearChronology chronology = this.chronology;
      int year = chronology.getYear(instant);
      // True for every instant in month 2 of a leap year, not only for a single day.
      return chronology.isLeapYear(year) && chronology.getMonthOfYear(year, instant) == this.leapMonth;
   }

   @Override
   public final DurationField getRangeDurationField() {
      return this.chronology.yearsDuration;
   }

   @Override
   public final long remainder(long instant) {
      // Milliseconds elapsed since the start of the instant's month.
      return instant - this.roundFloor(instant);
   }

   @Override
   public final long roundFloor(long instant) {
      WeekyearChronology chronology = this.chronology;
      int year = chronology.getYear(instant);
      int month = chronology.getMonthOfYear(year, instant);
      long yearMillis = chronology.getYearMillis(year);
      // Start of the month: the year's start plus the total milliseconds of the months before it
      // in that year.
      return chronology.getTotalMillisByYearMonth(year, month) + yearMillis;
   }

   @Override
   public final long set(int month, long instant) {
      // Rejects months outside 1 to 12 before any arithmetic. The year and time of day are kept,
      // and the day is clamped, for example day 31 set to a 30-day month becomes 30.
      AuthValidator.verifyValueBounds(this, month, 1, this.maxMonth);
      WeekyearChronology chronology = this.chronology;
      int year = chronology.getYear(instant);
      int thisDay = chronology.getDayOfMonth(year, chronology.getMonthOfYear(year, instant), instant);
      int maxDay = chronology.getDaysInYearMonth(year, month);
      int dayToUse = thisDay;
      if(thisDay > maxDay) {
         dayToUse = maxDay;
      }

      return chronology.getYearMonthDayMillis(year, month, dayToUse) + WeekyearChronology.getMillisOfDay(instant);
   }

   @Override
   public final int parseText(String text, Locale locale) {
      // Exact lookup of the text in the locale's parse map. Any text missing from the map throws
      // IllegalFieldValueException for the month field.
      Integer value = (Integer)LocaleSymbols.forLocale(locale).monthParseMap.get(text);
      if(value != null) {
         return value.intValue();
      } else {
         throw new IllegalFieldValueException(DurationFieldType.MONTH_OF_YEAR, text);
      }
   }
}
