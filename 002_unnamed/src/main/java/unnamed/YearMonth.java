/*
 * Represents an immutable year-and-month value. Fields are read through getLong and get.
 * Arithmetic runs through plus, plusMonths and plusYears, and fields are replaced through with.
 * toString renders text such as 2024-03. Each change is range-checked and then built by
 * withYearMonth, which returns this when nothing differs. Serialization writes a SerializedForm
 * proxy, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

public final class YearMonth extends CloseableKt implements Temporal, Comparable, Serializable {
    private static final long serialVersionUID = 4183400860270640070L;
    public static final int ZERO;
    public final int year;
    public final int month;

    static {
        ZERO = 0;
        FormatterBuilder fb = new FormatterBuilder();
        fb.appendValue(ChronoField.YEAR, 4, 10, 5);
        fb.appendLiteral('-');
        fb.appendFixedWidth(ChronoField.MONTH_OF_YEAR, 2);
        fb.toFormatter();
    }

    /**
     * Stores year and month as given; range checks are done by the methods that build new values,
     * before they call this.
     */
    public YearMonth(int year, int month) {
        super(0);
        this.year = year;
        this.month = month;
    }

    private Object readResolve() throws ObjectStreamException {
        // Instances can only be restored through the SerializedForm that writeReplace produces. A
        // stream that tries to rebuild this class directly fails here.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new SerializedForm((byte) 68, this);
    }

    @Override
    public int compareTo(Object o) {
        YearMonth other = (YearMonth) o;
        // Orders by year, then by month. For example, 2024-03 against 2023-12 gives 2024 - 2023 =
        // 1, so it sorts later.
        int cmp = this.year - other.year;
        if (cmp == 0) {
            cmp = this.month - other.month;
        }
        return cmp;
    }

    @Override
    public int get(DateTimeField field) {
        // getLong gives the raw value, and the field's range then narrows it to int or throws.
        // YEAR_OF_ERA uses the era-specific range defined below.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public long getLong(DateTimeField field) {
        if (field instanceof ChronoField) {
            // These case numbers are ChronoField ordinals, with the field named beside each.
            // Reordering that enum would send fields to the wrong cases.
            switch (((ChronoField) field).ordinal()) {
                case 23: // MONTH_OF_YEAR
                    return this.month;
                case 24: // PROLEPTIC_MONTH
                    // Counts months from January of year 0. For example, 2024-03 gives 2024*12 + 2
                    // = 24290.
                    return (this.year * 12L) + (this.month - 1);
                case 25: // YEAR_OF_ERA
                    // Years before 1 count backwards, so year 0 gives 1 and year -5 gives 6. ERA
                    // is 0 for years below 1 and 1 otherwise.
                    return (this.year < 1 ? 1 - this.year : this.year);
                case 26: // YEAR
                    return this.year;
                case 27: // ERA
                    return (this.year < 1 ? 0 : 1);
                default:
                    throw new UnsupportedFieldException(StringHelper.concat("Unsupported field: ", field));
            }
        }
        // Fields that are not ChronoField decide their own value through getValueOf.
        return field.getValueOf(this);
    }

    @Override
    public boolean isSupported(DateTimeField field) {
        if (field instanceof ChronoField) {
            return field == ChronoField.YEAR || field == ChronoField.MONTH_OF_YEAR ||
                    field == ChronoField.PROLEPTIC_MONTH || field == ChronoField.YEAR_OF_ERA ||
                    field == ChronoField.ERA;
        }
        // A null field gives false rather than an exception.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public ValueRange range(DateTimeField field) {
        if (field == ChronoField.YEAR_OF_ERA) {
            // YEAR_OF_ERA runs from 1 to 1000000000 when the year is 0 or less, and from 1 to
            // 999999999 otherwise. Every other field's range comes from the superclass.
            return ValueRange.of(1L, (this.year <= 0 ? 1000000000L : 999999999L));
        }
        return super.range(field);
    }

    @Override
    public Temporal adjustInto(TemporalVisitor temporal) {
        return (YearMonth) temporal.adjust(this);
    }

    @Override
    public Temporal plus(long amountToAdd, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            // These case numbers are ChronoUnit ordinals, named beside each. Decades, centuries
            // and millennia are turned into years with exact multiplication, which throws on
            // overflow rather than wrapping.
            switch (((ChronoUnit) unit).ordinal()) {
                case 9: // MONTHS
                    return plusMonths(amountToAdd);
                case 10: // YEARS
                    return plusYears(amountToAdd);
                case 11: // DECADES
                    return plusYears(ResultUtils.multiplyIntByLongExact(10, amountToAdd));
                case 12: // CENTURIES
                    return plusYears(ResultUtils.multiplyIntByLongExact(100, amountToAdd));
                case 13: // MILLENNIA
                    return plusYears(ResultUtils.multiplyIntByLongExact(1000, amountToAdd));
                case 14: // ERAS
                    // Eras are added to the current era value, and the result goes through with on
                    // ERA.
                    return with(ResultUtils.addLongExact(getLong(ChronoField.ERA), amountToAdd), ChronoField.ERA);
                default:
                    // Unsupported units go to BindingFailures.unsupportedUnit; null is returned
                    // only if that call returns.
                    BindingFailures.unsupportedUnit(unit);
                    return null;
            }
        }
        // Units that are not ChronoUnit do their own addition through addTo.
        return (YearMonth) unit.addTo(this, amountToAdd);
    }

    public YearMonth plusYears(long yearsToAdd) {
        if (yearsToAdd == 0) {
            return this;
        }
        // The sum is computed as a long and checked against the YEAR range before being narrowed
        // to int. Zero returns this unchanged.
        long newYear = this.year + yearsToAdd;
        return withYearMonth(ChronoField.YEAR.range.checkValidIntValue(newYear, ChronoField.YEAR), this.month);
    }

    public YearMonth withYearMonth(int year, int month) {
        if (this.year == year && this.month == month) {
            return this;
        }
        return new YearMonth(year, month);
    }

    public YearMonth plusMonths(long monthsToAdd) {
        if (monthsToAdd == 0) {
            return this;
        }
        // Works in a single month count. For example, 2023-11 plus 3 gives 24286 + 3 = 24289.
        // Floor division by 12 gives year 2024, and the remainder 1 plus one gives month 2, so the
        // result is 2024-02.
        long monthCount = this.year * 12L + (this.month - 1);
        long totalMonths = monthCount + monthsToAdd;
        return withYearMonth(
                ChronoField.YEAR.range.checkValidIntValue(ResultUtils.floorDivLong(totalMonths, 12L), ChronoField.YEAR),
                ResultUtils.floorModIntLong(12, totalMonths) + 1
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof YearMonth) {
            YearMonth other = (YearMonth) obj;
            // Compares year and month only, which matches compareTo and hashCode.
            return this.year == other.year && this.month == other.month;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Shifts the month into the high bits and XORs in the year. For example, 2024-03 gives (3
        // << 27) ^ 2024 = 402655208.
        return (this.month << 27) ^ this.year;
    }

    @Override
    public YearMonth with(long newValue, DateTimeField field) {
        if (field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) field;
            // The new value is checked against the field's general range first, and each case then
            // adds its own check.
            chronoField.checkValidValue(newValue);
            switch (chronoField.ordinal()) {
                case 23: // MONTH_OF_YEAR
                    int month2 = (int) newValue;
                    ChronoField.MONTH_OF_YEAR.checkValidValue(month2);
                    return withYearMonth(this.year, month2);
                case 24: // PROLEPTIC_MONTH
                    return plusMonths(newValue - getLong(ChronoField.PROLEPTIC_MONTH));
                case 25: // YEAR_OF_ERA
                    // Keeps the current era. In the BC era (year below 1), year-of-era 6 becomes
                    // year -5.
                    int newYear = (int) (this.year < 1 ? 1L - newValue : newValue);
                    ChronoField.YEAR.checkValidValue(newYear);
                    return withYearMonth(newYear, this.month);
                case 26: // YEAR
                    int year = (int) newValue;
                    ChronoField.YEAR.checkValidValue(year);
                    return withYearMonth(year, this.month);
                case 27: // ERA
                    // Asking for the era already held returns this. Otherwise the year is
                    // mirrored: 2024 becomes -2023, and 0 becomes 1.
                    if (getLong(ChronoField.ERA) == newValue) {
                        return this;
                    }
                    int eraYear = 1 - this.year;
                    ChronoField.YEAR.checkValidValue(eraYear);
                    return withYearMonth(eraYear, this.month);
                default:
                    throw new UnsupportedFieldException(StringHelper.concat("Unsupported field: ", field));
            }
        }
        // Fields that are not ChronoField apply themselves through adjustInto.
        return (YearMonth) field.adjustInto(this, newValue);
    }

    @Override
    public String toString() {
        int year = this.year;
        int absYear = Math.abs(year);
        StringBuilder buf = new StringBuilder(9);
        // Pads years below 1000 to four digits by adding a 10000 offset and deleting the extra
        // digit. For example, 45 becomes 10045, which prints as 0045, and -45 becomes -10045,
        // which prints as -0045. Years from 1000 upward print unchanged.
        if (absYear < 1000) {
            if (year < 0) {
                buf.append(year - 10000).deleteCharAt(1);
            } else {
                buf.append(year + 10000).deleteCharAt(0);
            }
        } else {
            buf.append(year);
        }
        // Months below 10 get a leading zero, so 2024 and 3 give 2024-03.
        return buf.append(this.month < 10 ? "-0" : "-")
                .append(this.month)
                .toString();
    }

    @Override
    public Object query(ResultMapper query) {
        // Chronology queries return LeapYearAwareEra.INSTANCE and precision queries return MONTHS.
        // Date, time, zone and offset queries return null because a year-month carries none of
        // these. Any other query goes to the superclass.
        if (query == ColorConverter.CHRONOLOGY) {
            return LeapYearAwareEra.INSTANCE;
        } else if (query == ColorConverter.PRECISION) {
            return ChronoUnit.MONTHS;
        } else if (query == ColorConverter.LOCAL_DATE || query == ColorConverter.LOCAL_TIME || query == ColorConverter.ZONE
                || query == ColorConverter.ZONE_ID || query == ColorConverter.OFFSET) {
            return null;
        }
        return super.query(query);
    }
}
