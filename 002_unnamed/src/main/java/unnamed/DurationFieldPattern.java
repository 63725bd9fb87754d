/*
 * Prints and parses one numeric field of a period, chosen by a type code. Codes 0 to 7 map to
 * years, months, weeks, days, hours, minutes, seconds and millis, while 8 and 9 render seconds and
 * millis together as a decimal. getFieldValue reads the value, or returns Long.MAX_VALUE to mean
 * nothing is printed; calculatePrintedLength and printTo build on it. parseInto scans digits, an
 * optional sign and, for 8 and 9, one fraction separator, then stores the result in a
 * MutablePeriod. An optional iNext table handles the text after the number in both directions, and
 * iChildren, indexed by type code, decides which field prints a zero.
 */
package unnamed;

import java.io.IOException;

public final class DurationFieldPattern implements PeriodPrinter, PeriodParser {
   public final byte iFieldType;
   public final RegionMatchTable iNext;
   /**
    * getFieldValue compares entries with this instance and reads indexes up to 9, so the array
    * needs at least ten slots when a zero value is checked.
    */
   public final DurationFieldPattern[] iChildren;

   /**
    * Types 8 and 9 count as supported when either seconds or millis is; any unknown code is
    * unsupported.
    */
   public static boolean isFieldSupported(Chronology chrono, int fieldType) {
      switch(fieldType) {
      case 0:
         return chrono.isSupported(DurationField2.YEARS);
      case 1:
         return chrono.isSupported(DurationField2.MONTHS);
      case 2:
         return chrono.isSupported(DurationField2.WEEKS);
      case 3:
         return chrono.isSupported(DurationField2.DAYS);
      case 4:
         return chrono.isSupported(DurationField2.HOURS);
      case 5:
         return chrono.isSupported(DurationField2.MINUTES);
      case 6:
         return chrono.isSupported(DurationField2.SECONDS);
      case 7:
         return chrono.isSupported(DurationField2.MILLIS);
      case 8:
      case 9:
         return chrono.isSupported(DurationField2.SECONDS) || chrono.isSupported(DurationField2.MILLIS);
      default:
         return false;
      }
   }

   /**
    * Reads length characters from position as a base-10 int. Below ten characters it multiplies by
    * ten with shifts, (v<<3)+(v<<1). For "-42" the sign is seen, then 4, then 4*10+2, giving -42.
    * A lone "-" or a non-positive length gives 0, and a '+' is not handled here.
    */
   public static int parseDigits(String text, int position, int length) {
      if (length >= 10) {
         // Long digit runs go through Integer.parseInt, which checks for overflow.
         return Integer.parseInt(text.substring(position, position + length));
      } else if (length <= 0) {
         return 0;
      } else {
         int val = text.charAt(position++);
         boolean negative;
         if (val == 45) {
            --length;
            if (length <= 0) {
               return 0;
            }

            negative = true;
            val = text.charAt(position++);
         } else {
            negative = false;
         }

         for(val -= 48; --length > 0; val = (val << 3) + (val << 1) + text.charAt(position++) - 48) {
            ;
         }

         return negative ? -val : val;
      }
   }

   /**
    * Codes outside 0 to 7 are ignored, so callers split 8 and 9 into separate seconds and millis
    * writes.
    */
   public static void setFieldValue(MutablePeriod period, int fieldType, int value) {
      switch(fieldType) {
      case 0:
         period.setValue(DurationField2.YEARS, value);
         break;
      case 1:
         period.setValue(DurationField2.MONTHS, value);
         break;
      case 2:
         period.setValue(DurationField2.WEEKS, value);
         break;
      case 3:
         period.setValue(DurationField2.DAYS, value);
         break;
      case 4:
         period.setValue(DurationField2.HOURS, value);
         break;
      case 5:
         period.setValue(DurationField2.MINUTES, value);
         break;
      case 6:
         period.setValue(DurationField2.SECONDS, value);
         break;
      case 7:
         period.setValue(DurationField2.MILLIS, value);
      }

   }

   public DurationFieldPattern(int fieldType, DurationFieldPattern[] children) {
      iFieldType = (byte)fieldType;
      iChildren = children;
      iNext = null;
   }

   /**
    * Copies a pattern and chains next after any existing iNext by wrapping both in a
    * RegionMatchTableWrapper; the copied pattern's fields are final and stay as they were.
    */
   public DurationFieldPattern(DurationFieldPattern element, SimpleRegionMatchTable next) {
      iFieldType = element.iFieldType;
      iChildren = element.iChildren;
      if (element.iNext != null) {
         this.iNext = new RegionMatchTableWrapper(element.iNext, next);
      } else {
         this.iNext = next;
      }

   }

   /**
    * Returns the end position on success and the complement of a position on failure. When past
    * the end of the string, when the field is unsupported and there is no iNext, or when the
    * digits don't end where iNext's text begins, it returns position without storing a value.
    */
   @Override
   public final int parseInto(MutablePeriod period, String string, int position) {
      if (position < string.length()) {
         int next;
         // iNext is searched first so the digit scan can stop where the following text starts; a
         // negative result marks a failure and is returned complemented.
         if (iNext != null) {
            next = iNext.parseNextName(position, string);
            if (next < 0) {
               return ~next;
            }
         } else {
            next = -1;
         }

         int fieldType = iFieldType;
         if (iNext != null || isFieldSupported(period.chronology, fieldType)) {
            int limit;
            // At most ten characters are scanned, fewer if the following text starts sooner or the
            // string ends.
            if (next > 0) {
               limit = Math.min(10, next - position);
            } else {
               limit = Math.min(10, string.length() - position);
            }

            int length = 0;
            boolean digit = false;
            boolean negative = false;
            int fractionIndex = -1;

            while (length < limit) {
               char ch = string.charAt(position + length);
               if (length == 0 && (ch == '-' || ch == '+')) {
                  negative = ch == '-';
                  // A leading sign is only accepted when a digit follows it.
                  if (length + 1 >= limit) {
                     break;
                  }

                  ch = string.charAt(position + length + 1);
                  if (ch < '0' || ch > '9') {
                     break;
                  }

                  // A '-' stays in the digit run for parseDigits, while a '+' is skipped by moving
                  // position. In both cases limit grows by one so ten digits still fit.
                  if (negative) {
                     ++length;
                  } else {
                     ++position;
                  }

                  ++limit;
                  limit = Math.min(limit, string.length() - position);
                  continue;
               }

               if (ch >= '0' && ch <= '9') {
                  digit = true;
               } else {
                  // Only types 8 and 9 accept one '.' or ',' as a fraction separator;
                  // fractionIndex points just past it.
                  if (ch != '.' && ch != ',' || fieldType != 8 && fieldType != 9) {
                     break;
                  }

                  if (fractionIndex >= 0) {
                     break;
                  }

                  fractionIndex = position + length + 1;
                  ++limit;
                  limit = Math.min(limit, string.length() - position);
               }

               ++length;
            }

            if (digit) {
               // When iNext is present, the digits must end exactly where its text starts;
               // otherwise nothing is stored.
               if (next < 0 || position + length == next) {
                  if (fieldType != 8 && fieldType != 9) {
                     setFieldValue(period, fieldType, parseDigits(string, position, length));
                  } else {
                     int value;
                     if (fractionIndex < 0) {
                        value = parseDigits(string, position, length);
                        setFieldValue(period, 6, value);
                        setFieldValue(period, 7, 0);
                     } else {
                        // Seconds come from the digits before the separator, and millis from up to
                        // three digits after it, scaled: "12.5" gives 12 s and 500 ms, and "12.05"
                        // gives 50 ms.
                        value = parseDigits(string, position, fractionIndex - position - 1);
                        setFieldValue(period, 6, value);
                        int fractionLimit = position + length - fractionIndex;
                        int millis;
                        if (fractionLimit <= 0) {
                           millis = 0;
                        } else {
                           if (fractionLimit >= 3) {
                              millis = parseDigits(string, fractionIndex, 3);
                           } else {
                              millis = parseDigits(string, fractionIndex, fractionLimit);
                              if (fractionLimit == 1) {
                                 millis *= 100;
                              } else {
                                 millis *= 10;
                              }
                           }

                           // The separate sign check keeps "-0.5" negative: parseDigits returns 0
                           // seconds, which carries no sign, so millis becomes -500.
                           if (negative || value < 0) {
                              millis = -millis;
                           }
                        }

                        setFieldValue(period, 7, millis);
                     }
                  }

                  // After the digits, iNext parses the following text and its result is returned.
                  position += length;
                  if (position >= 0 && iNext != null) {
                     return iNext.parseInto(position, string);
                  }

                  return position;
               }

               return position;
            }

            // When no digit was found, the failure is reported as the complement of the position.
            return ~position;
         }
      }

      return position;
   }

   /**
    * For types 8 and 9 the width leaves room for "0." plus three millis digits. 500 ms gives
    * max(3,4)+1 = 5 for "0.500", and type 9 with 2000 ms gives 4-3 = 1 for "2". iNext.getNameIndex
    * is then added for the printed integer part.
    */
   @Override
   public final int calculatePrintedLength(AbstractEnumMap period) {
      long value = getFieldValue(period);
      if (value == Long.MAX_VALUE) {
         return 0;
      } else {
         int sum = Math.max(FormatUtils.digitCount(value), 1);
         if (iFieldType >= 8) {
            sum = Math.max(sum, value < 0L ? 5 : 4);
            if (iFieldType == 9 && Math.abs(value) % 1000L == 0L) {
               sum -= 3;
            } else {
               ++sum;
            }

            value /= 1000L;
         }

         return iNext != null ? sum + iNext.getNameIndex((int)value) : sum;
      }
   }

   /**
    * Returns 1 when text remains and the field has a printable value, otherwise 0.
    */
   @Override
   public final int calculateParsedLength(AbstractEnumMap period, int textLength) {
      return textLength > 0 && getFieldValue(period) != Long.MAX_VALUE ? 1 : 0;
   }

   @Override
   public final void printTo(StringBuffer buf, AbstractEnumMap period) {
      long value = getFieldValue(period);
      if (value != Long.MAX_VALUE) {
         int valueInt = (int)value;
         // Types 8 and 9 print whole seconds, then '.' and three millis digits; type 9 leaves out
         // the fraction when the millis are zero.
         if (iFieldType >= 8) {
            valueInt = (int)(value / 1000L);
         }

         int startLen = buf.length();

         try {
            FormatUtils.appendUnpadded(buf, valueInt);
         } catch (IOException e) { }

         if (iFieldType >= 8) {
            int millis = (int)(Math.abs(value) % 1000L);
            if (iFieldType == 8 || millis > 0) {
               // Between -1000 and 0 the seconds part is 0, which has no sign, so '-' is inserted
               // before it: -500 ms prints "-0.500".
               if (value < 0L && value > -1000L) {
                  buf.insert(startLen, '-');
               }

               buf.append('.');

               FormatUtils.appendPadded(buf, millis, 3);
            }
         }

         if (iNext != null) {
            iNext.printTo(buf, valueInt);
         }

      }
   }

   /**
    * Long.MAX_VALUE is the "don't print" marker for unsupported or unknown fields; types 8 and 9
    * combine seconds*1000+millis.
    */
   public final long getFieldValue(AbstractEnumMap period) {
      Chronology type = period.getChronology();
      int fieldType = iFieldType;
      if (type != null && !isFieldSupported(type, fieldType)) {
         return Long.MAX_VALUE;
      } else {
         long value;
         switch(fieldType) {
         case 0:
            value = period.valueFor(DurationField2.YEARS);
            break;
         case 1:
            value = period.valueFor(DurationField2.MONTHS);
            break;
         case 2:
            value = period.valueFor(DurationField2.WEEKS);
            break;
         case 3:
            value = period.valueFor(DurationField2.DAYS);
            break;
         case 4:
            value = period.valueFor(DurationField2.HOURS);
            break;
         case 5:
            value = period.valueFor(DurationField2.MINUTES);
            break;
         case 6:
            value = period.valueFor(DurationField2.SECONDS);
            break;
         case 7:
            value = period.valueFor(DurationField2.MILLIS);
            break;
         case 8:
         case 9:
            value = period.valueFor(DurationField2.SECONDS) * 1000L + period.valueFor(DurationField2.MILLIS);
            break;
         default:
            return Long.MAX_VALUE;
         }

         // A zero prints only when three things hold: every value in the period is zero, this
         // instance is the pattern stored for its type, and no later supported type has a pattern.
         // An all-zero period therefore prints just its last field.
         if (value == 0L) {
            int i = 0;

            for(int isSet = period.size(); i < isSet; ++i) {
               if (period.getValue(i) != 0) {
                  return Long.MAX_VALUE;
               }
            }

            if (iChildren[fieldType] == this) {
               ++fieldType;

               do {
                  if (fieldType > 9) {
                     return value;
                  }

                  if (isFieldSupported(type, fieldType) && iChildren[fieldType] != null) {
                     return Long.MAX_VALUE;
                  }

                  ++fieldType;
               } while(true);
            }

            return Long.MAX_VALUE;
         }

         return value;
      }
   }
}
