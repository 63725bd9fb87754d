/*
 * Prints and parses the fractional part of a chronology field as decimal digits, using between
 * minDigits and maxDigits digits. Parsing turns the digits into milliseconds of the field's unit
 * and saves them in the parse context as a fraction field. Printing takes the millis past the
 * start of the unit, scales them to as many digits as fit in a long, pads with leading zeros and
 * drops trailing zeros down to minDigits. Partial dates are first rebuilt into an instant counted
 * from 0.
 */
package unnamed;

import java.util.Locale;

public final class FractionPrinterParser implements InstantPrinter, TextScanner {
    public final FieldType chronology;
    public final int minDigits;
    public final int maxDigits;

    @Override
    public final int estimatePrintedLength() {
        return maxDigits;
    }

    @Override
    public final int findMatch(ParseBucket context, CharSequence text, int pos) {
        DateTimeFieldBase field = chronology.getField(context.chronology);

        // Stops at maxDigits or at the end of the text, whichever comes first.
        int limit = Math.min(maxDigits, text.length() - pos);
        long value = 0;
        // Each digit takes the next lower power of ten of the unit. With a unit of 1000 ms, "25"
        // adds 2*1000 and 5*100, which gives 2500 and then 250 ms after the division below.
        long power = field.getDurationField().getUnitMillis() * 10;
        int i = 0;

        while (i < limit) {
            char cur = text.charAt(pos + i);
            if (cur < '0' || cur > '9') {
                break;
            }
            i++;
            power /= 10;
            value += (cur - '0') * power;
        }

        // The starting power carried an extra factor of ten, and this division removes it; digits
        // past that precision only add to what is truncated here.
        value /= 10;

        if (i == 0) {
            // The bitwise complement of pos is negative and reports that nothing matched at pos.
            return ~pos;
        }

        if (value > Integer.MAX_VALUE) {
            return ~pos;
        }

        // The parsed value is counted in milliseconds, and its range comes from the field's
        // duration unit.
        PreciseField di = new PreciseField(
                StandardFieldTypes.FRACTION,
                MillisUnitField.INSTANCE,
                field.getDurationField());

        SavedField bucket = context.saveField();
        bucket.field = di;
        bucket.value = (int) value;
        // The value is numeric, so no text or locale is kept.
        bucket.text = null;
        bucket.locale = null;

        return pos + i;
    }

    @Override
    public final void appendTo(Appendable buf, long instant, EnumEntriesFactory chronology, int displayOffset, ZoneInfo displayZone, Locale locale) {
        printFraction(buf, instant, chronology);
    }

    @Override
    public final void appendTo(StringBuilder builder, PartialDate partial, Locale locale) {
        // Sets each field of the partial in order onto instant 0 to get millis that can be printed
        // like an instant.
        BaseChronology chronoUtc = (BaseChronology) partial.getChronology();
        long partialEpoch = 0L;
        int n = partial.size();

        for (int i = 0; i < n; i++) {
            DateTimeFieldBase unsafeField = partial.getFieldType(i).getField(chronoUtc);
            int value = partial.getValue(i);
            partialEpoch = unsafeField.setValue(value, partialEpoch);
        }

        printFraction(builder, partialEpoch, partial.getChronology());
    }

    @Override
    public final int maxLength() {
        return maxDigits;
    }

    public final void printFraction(Appendable buf, long millis, EnumEntriesFactory chronology) {
        try {
            DateTimeFieldBase field = this.chronology.getField(chronology);
            int zeroCount = minDigits;

            long fraction;
            try {
                fraction = field.remainder(millis);
            } catch (RuntimeException e) {
                // If the remainder can't be computed, the unknown placeholder is written with
                // minDigits as its length.
                ServiceHandler.appendUnknown(buf, zeroCount);
                return;
            }

            // A zero fraction prints exactly minDigits zeros; for example, 2 gives "00".
            if (fraction == 0) {
                while (--zeroCount >= 0) {
                    buf.append('0');
                }
                return;
            }

            long unit = field.getDurationField().getUnitMillis();
            int i = maxDigits;

            // Use the largest digit count whose scale does not overflow with the unit.
            while (true) {
                long div;
                switch (i) {
                    case 1: div = 10L; break;
                    case 2: div = 100L; break;
                    case 3: div = 1000L; break;
                    case 4: div = 10000L; break;
                    case 5: div = 100000L; break;
                    case 6: div = 1000000L; break;
                    case 7: div = 10000000L; break;
                    case 8: div = 100000000L; break;
                    case 9: div = 1000000000L; break;
                    case 10: div = 10000000000L; break;
                    case 11: div = 100000000000L; break;
                    case 12: div = 1000000000000L; break;
                    case 13: div = 10000000000000L; break;
                    case 14: div = 100000000000000L; break;
                    case 15: div = 1000000000000000L; break;
                    case 16: div = 10000000000000000L; break;
                    case 17: div = 100000000000000000L; break;
                    case 18: div = 1000000000000000000L; break;
                    default: div = 1L; break;
                }
                // Multiplying and dividing again detects a long overflow. For a unit of 1000 ms,
                // 10^18 and 10^16 overflow, so the digit count drops to 15.
                if (unit * div / div != unit) {
                    i--;
                    continue;
                }

                // Gives the fraction as an integer of `digits` digits; 250 ms of a 1000 ms unit at
                // 3 digits is 250.
                long scaled = div * fraction / unit;
                long[] result = new long[]{scaled, i};

                long scaledVal = result[0];
                int digits = (int) result[1];

                // Values from 0 to Integer.MAX_VALUE are formatted as an int.
                String str = ((scaledVal & 0x7fffffffL) == scaledVal)
                        ? Integer.toString((int) scaledVal)
                        : Long.toString(scaledVal);

                int length = str.length();
                // Adds leading zeros for a short value; 5 ms at 3 digits writes "00" before "5",
                // and each zero counts toward minDigits.
                while (length < digits) {
                    buf.append('0');
                    zeroCount--;
                    digits--;
                }

                // When minDigits covers every remaining digit, nothing may be trimmed.
                if (zeroCount >= digits) {
                    buf.append(str);
                    return;
                }

                int pos = 0;
                // Drop trailing zeros beyond the minimum digit count.
                while (zeroCount < digits && length > 1 && str.charAt(length - 1) == '0') {
                    digits--;
                    length--;
                }

                // For example, "250" with minDigits 1 is cut to "25".
                if (length < str.length()) {
                    while (pos < length) {
                        buf.append(str.charAt(pos));
                        pos++;
                    }
                } else {
                    buf.append(str);
                }
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FractionPrinterParser(FieldType chronology, int minDigits, int maxDigits) {
        this.chronology = chronology;
        // maxDigits is clamped to 18, the largest power of ten in the scaling table.
        if (maxDigits > 18) {
            maxDigits = 18;
        }
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }

    // Rethrows checked exceptions from the Appendable without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
