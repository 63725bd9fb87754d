/*
 * Printer-parser with two modes chosen by kind. Kind 0 prints and parses a time field as a decimal
 * fraction of its range, using up to nine digits after a '.'. Kind 1 prints and matches a fixed
 * literal. parse returns the position after the consumed text on success, or the bitwise
 * complement of a position on failure.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FractionPrinterParser2 implements PrinterParser {
   public final byte kind;
   public final Object target;

   public FractionPrinterParser2(String literal) {
      this.kind = 1;
      this.target = literal;
   }

   /**
    * Only fields with one fixed span are accepted: both the minimum and the maximum must be the
    * same in their smallest and largest forms. Otherwise there would be no single range for the
    * fraction to map onto.
    */
   public FractionPrinterParser2(TimeField field) {
      this.kind = 0;
      ResultUtils.checkNotNullParam(field, "field");
      FieldRange range = field.range();
      if (range.minSmallest != range.minLargest || range.maxSmallest != range.maxLargest) {
         Checks.throwIllegalArgument(FragmentTransactions.concat("Field must have a fixed set of values: ", field));
         throw null;
      }
      this.target = field;
   }

   @Override
   public final int parse(ParseContext context, CharSequence text, int position) {
      byte kind = this.kind;
      int result = 0;
      Object target = this.target;
      switch(kind) {
      case 0:
         TimeField field = (TimeField)target;
         StandardDecimalStyle style = (StandardDecimalStyle)context.decimalStyle;
         int length = text.length();
         // At the end of the text, or when the next char is not '.', the fraction counts as
         // absent. The position is returned unchanged and nothing is consumed.
         if (position != length) {
            char separator = text.charAt(position);
            style.getClass();
            if (separator == '.') {
               int start = position + 1;
               if (start <= length) {
                  // Caps the read at nine digits: position + 10 allows one extra place for the
                  // '.'.
                  int end = Math.min(position + 10, length);
                  int total = 0;
                  int pos = start;

                  while(true) {
                     if (pos < end) {
                        int next = pos + 1;
                        char digitChar = text.charAt(pos);
                        style.getClass();
                        // Only the ASCII digits '0' to '9' count. Any other char ends the run of
                        // digits.
                        int digit = digitChar - 48;
                        if (digit < 0 || digit > 9) {
                           digit = -1;
                        }

                        if (digit >= 0) {
                           total = total * 10 + digit;
                           pos = next;
                           continue;
                        }

                        if (next < start) {
                           break;
                        }
                     }

                     // The digits read, divided by a power of ten, give the fraction, which is
                     // scaled onto the range and floored. Example for a 0..59 field: ".5" gives
                     // total 5, fraction 0.5, 0.5 × 60 = 30, floored 30, plus min 0 = 30.
                     BigDecimal fraction = (new BigDecimal(total)).movePointLeft(pos - start);
                     FieldRange range = field.range();
                     BigDecimal min = BigDecimal.valueOf(range.minSmallest);
                     position = context.setParsedField(field,
                           fraction.multiply(BigDecimal.valueOf(range.maxLargest).subtract(min)
                           .add(BigDecimal.ONE)).setScale(0, RoundingMode.FLOOR).add(min)
                           .longValueExact(), start, pos);
                     return position;
                  }
               }

               position = ~start;
            }
         }

         return position;
      default:
         String literal = (String)target;
         // Positions outside 0..length throw. A match advances by the literal's length; a mismatch
         // returns ~position. Example: literal "T" at position 4 gives 5 on a match and -5
         // otherwise.
         if (position <= text.length() && position >= 0) {
            result = !context.subSequenceEquals(text, position, literal, 0, literal.length()) ? ~position : literal.length() + position;
         } else {
            IndexErrors.throwIndexOutOfBounds();
         }

         return result;
      }
   }

   @Override
   public final boolean format(RangeState context, StringBuilder builder) {
      byte kind = this.kind;
      boolean printed = true;
      Object target = this.target;
      switch(kind) {
      case 0:
         TimeField field = (TimeField)target;
         Long value = context.getValue(field);
         // With no value for the field, nothing is printed and false is returned.
         if (value == null) {
            printed = false;
         } else {
            StandardDecimalStyle style = (StandardDecimalStyle)context.decimalStyle;
            long longValue = value;
            FieldRange range = field.range();
            range.checkValidValue(longValue, field);
            BigDecimal min = BigDecimal.valueOf(range.minSmallest);
            BigDecimal rangeSize = BigDecimal.valueOf(range.maxLargest).subtract(min).add(BigDecimal.ONE);
            BigDecimal offset = BigDecimal.valueOf(longValue).subtract(min);
            RoundingMode mode = RoundingMode.FLOOR;
            // Maps the value to its share of the range, floored to nine places. Example: 30 in
            // 0..59 gives 30 / 60 = 0.500000000.
            BigDecimal fraction = offset.divide(rangeSize, 9, mode);
            BigDecimal trimmed = BigDecimal.ZERO;
            // A zero fraction stays BigDecimal.ZERO with scale 0, so nothing is printed for it.
            // Otherwise trailing zeros are stripped, so 0.500000000 becomes 0.5.
            if (fraction.compareTo(trimmed) != 0) {
               trimmed = fraction.stripTrailingZeros();
            }

            if (trimmed.scale() != 0) {
               // substring(2) drops the leading "0.", so 0.5 is printed as ".5" and 0.25 as ".25".
               String digits = trimmed.setScale(Math.min(Math.max(trimmed.scale(), 0), 9), mode)
                     .toPlainString().substring(2);
               style.getClass();
               builder.append('.');
               builder.append(digits);
            }
         }

         return printed;
      default:
         builder.append((String)target);
         return true;
      }
   }

   @Override
   public final String toString() {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         return "Fraction(" + (TimeField)target + ",0,9,DecimalPoint)";
      default:
         // Shows the literal in single quotes, with any embedded quote doubled.
         return StringFormatter.concat("'", ((String)target).replace("'", "''"), "'");
      }
   }
}
